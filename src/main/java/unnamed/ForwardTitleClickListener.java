/*
 * Click handler that starts the item user's action through ActionLauncher.startActionWithDefaults,
 * using the binder's context.
 */
package unnamed;

import android.view.View;

/**
 * Tap on the forwarded post's author: opens that author's action.
 */
final class ForwardTitleClickListener implements View.OnClickListener {
	private DetailViewBinder owner;
	private WeiboItem item;

	ForwardTitleClickListener(DetailViewBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startActionWithDefaults(owner.context, item.user.action);
	}
}
