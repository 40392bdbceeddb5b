/*
 * Launches the secondary action of the content in a DetailViewBinder when its view is clicked,
 * using the binder's context.
 */
package unnamed;

import android.view.View;

final class OpenSecondaryLinkClickListener implements View.OnClickListener {
   private DetailViewBinder info;

   OpenSecondaryLinkClickListener(DetailViewBinder info) {
      this.info = info;
   }

   public final void onClick(View v) {
      ActionLauncher.launchAction(this.info.context, this.info.content.secondaryAction);
   }
}
