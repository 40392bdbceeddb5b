/*
 * When clicked, launches the fixed ActionItem through ActionLauncher, using the owning
 * MenuBarAdapter's context.
 */
package unnamed;

import android.view.View;

final class OpenLabelListener implements View.OnClickListener {

    private MenuBarAdapter host;

    private ActionItem label;

    OpenLabelListener(MenuBarAdapter menuBarAdapter,
            ActionItem openLabel) {
        this.host = menuBarAdapter;
        this.label = openLabel;
    }

    public final void onClick(View view) {
        ActionLauncher.launchAction(this.host.context, this.label);
    }
}
