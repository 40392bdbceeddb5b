/*
 * Stateless editor-action listener that returns false for each action, leaving the event to the
 * TextView's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class SilentEditorActionListener
        implements TextView.OnEditorActionListener
{
    /**
     * The activity parameter is ignored.
     */
    public SilentEditorActionListener(ActionActivity activity) { }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e)
    {
        return false;
    }
}
