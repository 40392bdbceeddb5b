/*
 * Reads one navigation entry from a JSON object with upper-case keys, using 0, an empty string or
 * false for each missing key.
 */
package unnamed;

import java.io.Serializable;

public final class NavigationLink implements Serializable {
   private static final long serialVersionUID = -9007244809356110412L;
   /**
    * The constructor assigns every field, so these initial values only show the defaults it falls
    * back to.
    */
   public int type = 0;
   public String text = "";
   public String url = "";
   public String imageUrl = "";
   public int navId = 0;
   public String foreColor = "";
   public String bgColor = "";
   public boolean strong = false;
   public boolean isDiv = false;

   /**
    * The JSON object is used with no null check, so callers must pass a non-null object; TYPE and
    * NAVID are read as ints, STRONG and ISDIV as booleans and the other keys as strings.
    */
   public NavigationLink(JsonObject json) throws ApiException {
      boolean flag;
      String value;
      int number;
      if(json.has("TYPE")) {
         number = json.getInt("TYPE");
      } else {
         number = 0;
      }

      this.type = number;
      if(json.has("TXT")) {
         value = json.getString("TXT");
      } else {
         value = "";
      }

      this.text = value;
      if(json.has("URL")) {
         value = json.getString("URL");
      } else {
         value = "";
      }

      this.url = value;
      if(json.has("IMGURL")) {
         value = json.getString("IMGURL");
      } else {
         value = "";
      }

      this.imageUrl = value;
      if(json.has("NAVID")) {
         number = json.getInt("NAVID");
      } else {
         number = 0;
      }

      this.navId = number;
      if(json.has("FORECOLOR")) {
         value = json.getString("FORECOLOR");
      } else {
         value = "";
      }

      this.foreColor = value;
      if(json.has("BGCOLOR")) {
         value = json.getString("BGCOLOR");
      } else {
         value = "";
      }

      this.bgColor = value;
      if(json.has("STRONG")) {
         flag = json.getBoolean("STRONG");
      } else {
         flag = false;
      }

      this.strong = flag;
      if(json.has("ISDIV")) {
         flag = json.getBoolean("ISDIV");
      } else {
         flag = false;
      }

      this.isDiv = flag;
   }
}
