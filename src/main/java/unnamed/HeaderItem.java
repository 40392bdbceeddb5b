/*
 * Carries only a title; FullListAdapter shows it without an icon, summary or action button.
 */
package unnamed;

// 加载更多的条目
public final class HeaderItem extends BaseEntry {
	private static final long serialVersionUID = 8349953933591718290L;
	
	// 构造函数
	HeaderItem(String title) {
		this.title = title;
	}
}
