/*
 * Handles a choice in the full list's chooser dialog. Indexes below the page's action count start
 * that action with defaults. The index just after them starts another page load on a new thread
 * unless the page is the last.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListFullActivity;

public final class ChapterChoiceListener implements DialogInterface.OnClickListener {
	private CListFullActivity activity;
	private PageResult pageResult;
	private CharSequence[] sequences;

	public ChapterChoiceListener(CListFullActivity activity,
			PageResult pageResult, CharSequence[] sequences) {
		this.activity = activity;
		this.pageResult = pageResult;
		this.sequences = sequences;
	}

	//前面是动作项，紧接其后的一项用于加载下一页
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// E.g. with 3 actions, choices 0 to 2 launch an action and choice 3 loads the next page
		// unless isLastPage is set.
		if (which < this.pageResult.actions.size())
			ActionLauncher.startActionWithDefaults(this.activity,
					(ActionItem) this.pageResult.actions.get(which));
		else if ((which == this.pageResult.actions.size())
				&& (!this.pageResult.isLastPage))
			new Thread(CListFullActivity.getLoader(this.activity)).start();
	}
}
