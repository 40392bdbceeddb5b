/*
 * Holds one topic's summary parsed from JSON, using empty strings and zero for missing keys.
 */
package unnamed;

import java.io.Serializable;

public final class TopicSummary implements Serializable {
   private static final long serialVersionUID = 8652141950992874491L;
   public String title = "";
   public String picture = "";
   public String createTime = "";
   public String creator = "";
   public int replyNumber = 0;
   public int pageView = 0;
   public String lastReplyTime = "";

   /**
    * Keeps every field at its default: empty strings and zero counts.
    */
   public TopicSummary() {
   }

   /**
    * With null JSON all fields keep their defaults; ReplyNumber and PageView are read as ints and
    * the other stored keys as strings.
    */
   public TopicSummary(JsonObject json) throws ApiException {
      if(json != null) {
         String text;
         if(json.has("Title")) {
            text = json.getString("Title");
         } else {
            text = "";
         }

         this.title = text;
         if(json.has("Picture")) {
            text = json.getString("Picture");
         } else {
            text = "";
         }

         this.picture = text;
         if(json.has("CreateTime")) {
            text = json.getString("CreateTime");
         } else {
            text = "";
         }

         this.createTime = text;
         if(json.has("Creator")) {
            text = json.getString("Creator");
         } else {
            text = "";
         }

         this.creator = text;
         int number;
         if(json.has("ReplyNumber")) {
            number = json.getInt("ReplyNumber");
         } else {
            number = 0;
         }

         this.replyNumber = number;
         if(json.has("PageView")) {
            number = json.getInt("PageView");
         } else {
            number = 0;
         }

         this.pageView = number;
         if(json.has("LastReplyName")) {
            json.getString("LastReplyName");
         }

         if(json.has("LastReplyTime")) {
            text = json.getString("LastReplyTime");
         } else {
            text = "";
         }

         this.lastReplyTime = text;
      }

   }
}
