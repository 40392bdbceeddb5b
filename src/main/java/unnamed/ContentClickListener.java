package unnamed;

import android.view.View;

/**
 * Avatar click handler. It runs the post author's action with defaults.
 */
final class ContentClickListener implements View.OnClickListener {
	private DetailViewBinder owner;
	private WeiboItem link;

	ContentClickListener(DetailViewBinder d, WeiboItem l) {
		owner = d;
		link = l;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startActionWithDefaults(owner.context,
				link.user.action);
	}

}
