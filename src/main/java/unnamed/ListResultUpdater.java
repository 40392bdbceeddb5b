/*
 * Runs on the UI thread after ZIDListLoader gets a successful page, appending that page's channels
 * to the manager's item list and refreshing the list view. A trailing see-more HeaderItem is
 * removed first and added back after the new channels only if pages remain, so that row stays at
 * the end.
 */
package unnamed;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.ZIDManage;

import java.util.Iterator;

final class ListResultUpdater implements Runnable {
   private ZIDListLoader task;

   ListResultUpdater(ZIDListLoader task) {
      this.task = task;
   }

   public final void run() {
      // drop the trailing "see more" entry before appending the new page
      if(ZIDManage.getItems(this.task.manager).size() > 0 && ZIDManage.getItems(this.task.manager).get(ZIDManage.getItems(this.task.manager).size() - 1) instanceof HeaderItem) {
         ZIDManage.getItems(this.task.manager).remove(ZIDManage.getItems(this.task.manager).size() - 1);
      }

      // An empty page changes nothing beyond removing the old see-more row, and no adapter is set
      // or notified.
      if(this.task.manager.result.items.size() > 0) {
         Iterator iterator = this.task.manager.result.items.iterator();

         while(iterator.hasNext()) {
            ChannelInfo channel = (ChannelInfo)iterator.next();
            ZIDManage.getItems(this.task.manager).add(channel);
         }

         // For example, page 2 of 3 gets a see-more row; page 3 of 3 does not.
         if(this.task.manager.result.paging.totalPages > this.task.manager.page) {
            ZIDManage.getItems(this.task.manager).add(new HeaderItem(this.task.manager.getString(R.string.seemore)));
         }

         ZidListAdapter adapter;
         // Later pages cast the adapter already on the list view, so it must be a ZidListAdapter;
         // page 1 sets a new adapter, replacing any loading-message adapter.
         if(this.task.manager.page > 1) {
            adapter = (ZidListAdapter)this.task.manager.listView.getAdapter();
            adapter.items = ZIDManage.getItems(this.task.manager);
            adapter.notifyDataSetChanged();
         } else {
            adapter = new ZidListAdapter(this.task.manager, this.task.manager, ZIDManage.getItems(this.task.manager));
            this.task.manager.listView.setAdapter(adapter);
         }
      }

   }
}
