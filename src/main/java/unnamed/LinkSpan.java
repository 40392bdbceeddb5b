/*
 * Makes a stretch of text open an ActionItem through ActionLauncher when tapped, drawn as a link
 * without underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

public final class LinkSpan extends ClickableSpan {
   private WeiboDetailPageActivity activity;
   private ActionItem link;

   public LinkSpan(WeiboDetailPageActivity activity, ActionItem link) {
      this.activity = activity;
      this.link = link;
   }

   public final void onClick(View widget) {
      ActionLauncher.startActionWithDefaults(this.activity, this.link);
   }

   public final void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      paint.setUnderlineText(false);
      // A fully opaque color with red 61, green 174 and blue 254, set after the default draw state
      // so it replaces the default link color.
      paint.setARGB(255, 61, 174, 254);
   }
}
