/*
 * Runs on the UI thread when the list request returns a failed status. It replaces the list view's
 * adapter with a single row showing the status message, then passes the result's list data to a
 * menu bar.
 */
package unnamed;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.ZIDManage;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadingMessageUpdater implements Runnable {
   private String message;
   private ZIDListLoader task;

   LoadingMessageUpdater(ZIDListLoader task, String message) {
      this.task = task;
      this.message = message;
   }

   public final void run() {
      // A single map under the key text fills R.id.loadingtext in the listloadingitem layout,
      // giving a one-row list.
      ArrayList rows = new ArrayList();
      HashMap row = new HashMap();
      row.put("text", this.message);
      rows.add(row);
      MapListAdapter adapter = new MapListAdapter(this.task.manager, rows, R.layout.listloadingitem, new String[]{"text"}, new int[]{R.id.loadingtext});
      this.task.manager.listView.setAdapter(adapter);
      // When isInnerMode is true, the shared menu bar of ContentActivityGroup gets the list data.
      // Otherwise the manager's own menu bar does.
      if(!ZIDManage.isInnerMode(this.task.manager)) {
         this.task.manager.menuBar.setlistAdapter(this.task.manager, this.task.manager.result.listData);
      } else {
         ContentActivityGroup.menuBar.setlistAdapter(this.task.manager, this.task.manager.result.listData);
      }

   }
}
