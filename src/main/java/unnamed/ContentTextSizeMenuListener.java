/*
 * Menu item handler that opens a single-choice dialog of small, middle and big text sizes and
 * keeps it in activity.textSizeDialog. The row matching the stored txtSize value is preselected.
 * The pick is handled by ContentTextSizeChoiceListener, which writes the same value this method
 * reads back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowActivity activity;

	public ContentTextSizeMenuListener(ContentShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		// A missing key defaults to Small, so row 0 is checked the first time. Small maps to row
		// 0, Medium to row 1, and any other value, such as the Large style saved for row 2, to row
		// 2.
		int textSize = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		int checkedItem = 0;
		if (textSize == android.R.style.TextAppearance_Small)
			checkedItem = 0;
		else if (textSize == android.R.style.TextAppearance_Medium)
			checkedItem = 1;
		else
			checkedItem = 2;

		activity.textSizeDialog = new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.seltextsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								activity.getString(R.string.small),
								activity.getString(R.string.middle),
								activity.getString(R.string.big) }, checkedItem,
						new ContentTextSizeChoiceListener(this)).show();

		// Returning false leaves the menu click unconsumed.
		return false;
	}
}
