/*
 * Empty class whose constructor ignores the HtmlModeActivity argument and keeps no state.
 */
package unnamed;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

public final class HtmlModeHelper
{

    public HtmlModeHelper(HtmlModeActivity activity)
    {
    }
}
