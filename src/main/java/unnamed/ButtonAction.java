/*
 * Builds a button's details and its action from a JSON object, each from its own key.
 */
package unnamed;

import java.io.Serializable;

public final class ButtonAction implements Serializable {
   private static final long serialVersionUID = -5983041444466761653L;
   public ActionItem actionItem = new ActionItem();
   public ButtonDetails buttonDetails;

   /**
    * With null JSON both fields keep their initial values, a fresh ActionItem and null details;
    * with a JSON object, any missing key sets that field to null.
    */
   public ButtonAction(JsonObject json) throws ApiException {
      if(json != null) {
         if(json.has("ButtonDetails")) {
            this.buttonDetails = new ButtonDetails(json.getObject("ButtonDetails"));
         } else {
            this.buttonDetails = null;
         }

         if(json.has("ActionItem")) {
            this.actionItem = new ActionItem(json.getObject("ActionItem"));
         } else {
            this.actionItem = null;
         }
      }

   }
}
