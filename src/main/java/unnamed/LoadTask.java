package unnamed;

import com.taltania.lingshi.client1602659.CListFullActivity;

public final class LoadTask implements Runnable {
	final CListFullActivity activity;

	public LoadTask(CListFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Set on the worker thread; cleared by UpdateListRunnable after success, or below on an
		// exception.
		this.activity.loading = true;
		try {
			this.activity.result = AppUtil.loadPagedList(this.activity, this.activity.actionItem, this.activity.page, 0, this.activity.refresh);
			// A refresh applies to one load only.
			this.activity.refresh = false;

			if(!this.activity.result.status.success) {
				PageResult status = this.activity.result.status;
				String message = this.activity.result.status.message;
				this.activity.handler.post(new ShowTextRunnable(this, status, message));
			} else {
				activity.handler.post(new SetTitleRunnable(this));
				// Total and page are taken from the result, replacing the page that was requested.
				this.activity.total = this.activity.result.paging.total;
				this.activity.page = this.activity.result.paging.page;
				this.activity.handler.post(new UpdateListRunnable(this));
			}
			
		} catch (Exception e) {
			this.activity.loading = false;
			this.activity.handler.post(new ErrorDialogRunnable(this, e));
		}
	}
}
