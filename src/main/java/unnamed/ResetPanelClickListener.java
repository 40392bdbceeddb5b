/*
 * Click handler that clears the activity's panel value and returns the panel to its input state:
 * input and label views shown, content view and reset button hidden.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class ResetPanelClickListener implements View.OnClickListener {
    private ActionActivity activity;

    public ResetPanelClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.panelValue = null;
        this.activity.panelInputView.setVisibility(View.VISIBLE);
        this.activity.panelLabelView.setVisibility(View.VISIBLE);
        this.activity.panelContentView.setVisibility(View.GONE);
        // The reset button hides itself, since no panel value is left to reset.
        this.activity.panelResetButton.setVisibility(View.GONE);
    }
}
