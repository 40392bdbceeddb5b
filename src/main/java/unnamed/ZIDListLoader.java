/*
 * Loads one page of the channel list for ZIDManage and posts all UI work to the manager's handler.
 * A successful status posts ListResultUpdater, a failed status posts LoadingMessageUpdater with
 * the server's message, and an exception posts LoadErrorDialog3.
 */
package unnamed;

import com.taltania.lingshi.client1602659.ZIDManage;

public final class ZIDListLoader implements Runnable {
   final ZIDManage manager;

   public ZIDListLoader(ZIDManage manager) {
      this.manager = manager;
   }

   public final void run() {
      // Marks a load in progress; the success and exception paths reset it, while a failed status
      // leaves it set.
      this.manager.loading = true;

      try {
         // The page number is read once here, so later changes to manager.page do not affect this
         // request.
         int page = this.manager.page;
         int picWidth = DensityUtil.getPicWidth(this.manager);
         // Builds base URL + "/content/ZIDList." + extension, with GetAll=1, TEXTHTML=1, the page, the
         // picture width and the session parameters.
         StringBuilder url = new StringBuilder().append(AppConfig.getServerUrl(this.manager, "")).append("/content/ZIDList.").append(AppConfig.pageExtension).append("?GetAll=1&TEXTHTML=1&CurrentPage=").append(page).append("&PicWidth=").append(picWidth).append(AppConfig.getQuerySuffix(this.manager));
         JsonObject response = NetworkHelper.fetchJsonCached(this.manager, url.toString(), 0, true, false);
         // Stored on the manager before posting, because the posted runnables read the result from
         // there.
         this.manager.result = new ZidListResult(response);
         if(!this.manager.result.status.success) {
            String message = this.manager.result.status.message;
            this.manager.handler.post(new LoadingMessageUpdater(this, message));
         } else {
            this.manager.handler.post(new ListResultUpdater(this));
            this.manager.loading = false;
         }
      } catch (Exception e) {
         this.manager.loading = false;
         this.manager.handler.post(new LoadErrorDialog3(this, e));
      }

   }
}
