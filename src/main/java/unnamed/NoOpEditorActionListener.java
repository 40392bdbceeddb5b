/*
 * Editor-action listener that takes no action and consumes no editor event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    public NoOpEditorActionListener(ActionActivity activity) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        // Returning false leaves the event unconsumed, so the platform's default behaviour for
        // that action still applies.
        return false;
    }
}
