/*
 * Switches the detail screen's shared list from comments to forwards through static accessors on
 * WeiboDetailPageActivity. It recolours the two tab titles, installs the forward adapter and
 * records list type 2.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

/**
 * Tap on the "Forward:N" tab: shows the forward list (list type 2), the counterpart of the comment
 * switch in WeiboDetailUpdater. The forward adapter is built on the first switch, with a see-more
 * row when the forwards have a next page.
 */
final class ForwardCountClickListener implements View.OnClickListener {
	private DetailViewBinder binder;

	ForwardCountClickListener(DetailViewBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		WeiboDetailPageActivity activity = binder.activity;
		// Already on the forward list: returning early skips the recolouring and the adapter swap.
		if (WeiboDetailPageActivity.getListType(activity) == 2)
			return;
		WeiboDetailPageActivity.getForwardListView(activity).setTextColor(activity.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageActivity.getCommentListTextView(activity).setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
		if (WeiboDetailPageActivity.getForwardAdapter(activity) == null) {
			// With no forwards the adapter stays null and the list keeps its current adapter,
			// though the type below still becomes 2.
			if (binder.content.forwards != null && binder.content.forwards.items.size() > 0) {
				WeiboDetailPageActivity.setForwardAdapter(activity, new CommentForwardAdapter(activity, binder.context, binder.content.forwards.items));
				// A non-null more link adds a see-more row at the end and stores the link as the
				// forward list's next page.
				if (binder.content.forwards.more != null) {
					WeiboDetailPageActivity.getForwardAdapter(activity).items.add(new SeeMoreItem2(activity.getString(R.string.seemore)));
					WeiboDetailPageActivity.setForwardNext(activity, binder.content.forwards.more);
				}
				WeiboDetailPageActivity.getCommentListView(activity).setAdapter(WeiboDetailPageActivity.getForwardAdapter(activity));
			}
		} else {
			// Later switches reuse the adapter built on the first one.
			WeiboDetailPageActivity.getCommentListView(activity).setAdapter(WeiboDetailPageActivity.getForwardAdapter(activity));
		}
		WeiboDetailPageActivity.setListType(activity, (byte) 2);
	}
}
