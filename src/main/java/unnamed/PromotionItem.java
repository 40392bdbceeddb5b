/*
 * Parses one promotion from JSON into text fields with empty-string defaults, optional button
 * details and action, and a pictures array split from a comma-separated picture list.
 */
package unnamed;

import java.io.Serializable;

public final class PromotionItem implements Serializable {
   private static final long serialVersionUID = -3189012734435307931L;
   /**
    * Raw PictureList text, kept only to be split into pictures.
    */
   private String pictureList = "";
   public String[] pictures = null;
   public String promotionName = "";
   public String promotionPrice = "";
   public String originalPrice = "";
   public String expressFee = "";
   public String volume = "";
   public String title = "";
   public String deadline = "";
   public ButtonDetails buttonDetails = null;
   /**
    * Stays a fresh ActionItem only when the JSON is null; with JSON present, a missing ActionItem
    * key sets it to null, and buttonDetails likewise.
    */
   public ActionItem actionItem = new ActionItem();

   /**
    * A null JSON leaves every field at its initializer, so pictures stays null.
    */
   public PromotionItem(JsonObject json) throws ApiException {
      if(json != null) {
         String text;
         if(json.has("PromotionName")) {
            text = json.getString("PromotionName");
         } else {
            text = "";
         }

         this.promotionName = text;
         if(json.has("PromotionPrice")) {
            text = json.getString("PromotionPrice");
         } else {
            text = "";
         }

         this.promotionPrice = text;
         if(json.has("OriginalPrice")) {
            text = json.getString("OriginalPrice");
         } else {
            text = "";
         }

         this.originalPrice = text;
         if(json.has("ExpressFee")) {
            text = json.getString("ExpressFee");
         } else {
            text = "";
         }

         this.expressFee = text;
         if(json.has("Volume")) {
            text = json.getString("Volume");
         } else {
            text = "";
         }

         this.volume = text;
         if(json.has("Title")) {
            text = json.getString("Title");
         } else {
            text = "";
         }

         this.title = text;
         if(json.has("Deadline")) {
            text = json.getString("Deadline");
         } else {
            text = "";
         }

         this.deadline = text;
         if(json.has("Stock")) {
            json.getString("Stock");
         }

         if(json.has("Location")) {
            json.getString("Location");
         }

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

         if(json.has("PictureList")) {
            text = json.getString("PictureList");
         } else {
            text = "";
         }

         this.pictureList = text;
         // split the comma separated picture list
         int index = 0;

         // Counting commas and adding one gives the entry count: "a.jpg,b.jpg,c.jpg" has two
         // commas and yields 3, and an empty list yields 1.
         int count;
         for(count = 1; index < this.pictureList.length(); ++index) {
            if(this.pictureList.charAt(index) == ',') {
               ++count;
            }
         }

         this.pictures = new String[count];
         index = 0;
         int start = 0;

         // Each comma closes the entry from start up to it and moves start past it; index counts
         // only closed entries, so the last entry is written after the loop.
         for(int pos = index; pos < this.pictureList.length(); ++pos) {
            if(this.pictureList.charAt(pos) == ',') {
               this.pictures[index] = this.pictureList.substring(start, pos);
               ++index;
               start = pos + 1;
            }
         }

         // The text after the last comma, or the whole string when there is none, fills the final
         // slot; a trailing comma makes that slot an empty string.
         this.pictures[index] = this.pictureList.substring(start, this.pictureList.length());
      }

   }
}
