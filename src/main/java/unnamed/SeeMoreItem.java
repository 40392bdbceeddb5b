/*
 * A ListEntry row carrying only the title passed to its constructor.
 */
package unnamed;

public final class SeeMoreItem extends ListEntry {
	private static final long serialVersionUID = -2381610036765268920L;
	SeeMoreItem(String seemore) {
		this.title = seemore;
	}
}
