package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowActivity activity;

	public ContentTextSizeMenuListener(ContentShowActivity a) {
		activity = a;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem paramMenuItem) {
		// Stores a text appearance style ID, defaulting to Small.
		int i = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		int j = 0;
		// Maps the stored style to a dialog row so the current size is preselected: Small 0,
		// Medium 1, anything else 2.
		if (i == android.R.style.TextAppearance_Small)
			j = 0;
		else if (i == android.R.style.TextAppearance_Medium)
			j = 1;
		else
			j = 2;

		activity.textSizeDialog = new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.seltextsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								activity.getString(R.string.small),
								activity.getString(R.string.middle),
								activity.getString(R.string.big) }, j,
						new ContentTextSizeChoiceListener(this)).show();

		// Returning false leaves the menu click to normal handling.
		return false;
	}
}
