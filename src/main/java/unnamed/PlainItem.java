/*
 * ListEntry subtype that is built from just a title.
 */
package unnamed;

public final class PlainItem extends ListEntry {
	private static final long serialVersionUID = 993108215512626027L;

	// 构造函数
	PlainItem(String title) {
		this.title = title;
	}
}
