/*
 * Editor-action listener that returns false for every action, so the TextView's default handling
 * still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class DummyEditorActionListener
        implements TextView.OnEditorActionListener
{
    /**
     * The activity argument is accepted but never stored or used.
     */
    public DummyEditorActionListener(ActionActivity activity) { }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e)
    {
        return false;
    }
}
