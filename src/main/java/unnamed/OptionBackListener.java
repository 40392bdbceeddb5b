/*
 * Back button handler for the options screen: a click finishes the OptionListActivity reached
 * through the owning OptionLayout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.OptionListActivity;

final class OptionBackListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        layout.activity.finish();
    }

    private OptionLayout layout;

    OptionBackListener(OptionLayout layout, OptionListActivity optionlistactivity)
    {
        this.layout = layout;
    }
}
