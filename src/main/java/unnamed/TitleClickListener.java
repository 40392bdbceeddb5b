/*
 * Holds the binder, for its context, and the tapped post. Without an author action, it launches
 * WeiboUser's empty default ActionItem.
 */
package unnamed;

import android.view.View;

/**
 * Tap on the author's name: opens the author's action, like the avatar.
 */
final class TitleClickListener implements View.OnClickListener {
	private DetailViewBinder owner;
	private WeiboItem item;

	TitleClickListener(DetailViewBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startActionWithDefaults(owner.context, item.user.action);
	}
}
