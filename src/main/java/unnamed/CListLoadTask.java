package unnamed;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Loads one page off the UI thread, with pictures 50 wide. The outcome is posted back through the
 * activity's handler.
 */
public final class CListLoadTask implements Runnable {
	
	public CListLoadTask(CListActivity act) {
		this.activity = act;
	}

	public final void run() {
		activity.loading = true;

		try{
			activity.seeMore = false;

			activity.listResult = AppUtil.loadPagedList(
					activity,
					activity.url, // URL
					activity.page, // pageNumber
					50, // picture width
					activity.seeMore); // moreItem
			/*
			 * 返回结果检查
			 */
			if(!activity.listResult.status.success){
				CListActivity.getHandler(activity).post(new LoadingMessageTask(this,
						activity.listResult.status,
						activity.listResult.status.message));
				return;
			}

			// Page total and current page come from the reply and are set before ListUpdateTask
			// reads them.
			activity.total = activity.listResult.paging.total;
			activity.page = activity.listResult.paging.page;

			CListActivity.getHandler(activity).post(new ListUpdateTask(this));
		}catch(Exception e){
			// On an exception loading is cleared here. On success ListUpdateTask clears it.
			activity.loading = false;
			CListActivity.getHandler(activity).post(new ErrorDialogTask(this, e));
		}
	}
	
	final CListActivity activity;
}
