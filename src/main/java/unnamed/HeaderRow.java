/*
 * A BaseEntry row carrying only the title passed to its constructor.
 */
package unnamed;

public final class HeaderRow extends BaseEntry {
	private static final long serialVersionUID = -7839830289773029825L;

	HeaderRow(String seemore) {
		this.title = seemore;
	}
}
