/*
 * Holds one page of WeiboItem entries parsed from JSON, together with the action that fetches the
 * next page.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemListPage implements Serializable {
   private static final long serialVersionUID = 2030016682781373068L;
   public ArrayList items = new ArrayList();
   public ActionItem more;

   public ItemListPage() {
   }

   /**
    * With null JSON the list stays empty and more stays null; each Items entry is parsed in order,
    * and a missing More key leaves more null, which WeiboDetailUpdater reads as no see-more row.
    */
   public ItemListPage(JsonObject json) throws ApiException {
      if(json != null) {
         int size;
         if(json.has("Items")) {
            JsonArray array = json.getArray("Items");
            size = array.items.size();

            for(int i = 0; i < size; ++i) {
               this.items.add(new WeiboItem(array.getObject(i)));
            }
         }

         if(json.has("More")) {
            this.more = new ActionItem(json.getObject("More"));
         } else {
            this.more = null;
         }
      }

   }
}
