/*
 * Starts an action on click. It builds an ActionItem with fixed ids, type and source, titles it
 * with the option string, marks it as an option, and hands it to ActionLauncher to start with
 * defaults.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class PayOptionClickListener implements View.OnClickListener
{

    PayOptionClickListener(OptionAdapter adapter)
    {
        owner = adapter;
    }

    public final void onClick(View view)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.actionId = 700;
        actionitem.title = owner.activity.getString(R.string.option);
        actionitem.zoneId = 0;
        actionitem.type = 3;
        actionitem.sourceId = "3";
        actionitem.isOption = true;
        ActionLauncher.startActionWithDefaults(owner.activity, actionitem);
    }

    private OptionAdapter owner;
}
