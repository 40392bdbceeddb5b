/*
 * Routes item clicks on the main activity's grid to the content for the matching channel in
 * zidResult. What happens depends on how many items the channel at that position holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.main;

import java.io.Serializable;

public final class MainListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private main activity;

    public MainListItemClickListener(main activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long id)
    {
        // Clicks from any AdapterView other than the activity's gridView are ignored.
        if (adapterview != activity.gridView)
            return;
        // Positions past the end of the channel list do nothing. A channel with two or more items
        // opens ContentActivityGroup with the channel passed as the "zidinfo" extra. A channel
        // with exactly one item launches that item directly. An empty channel does nothing.
        if (activity.zidResult.channels.size() > i)
            if (((ChannelInfo)activity.zidResult.channels.get(i)).items.size() > 1)
            {
                Intent intent = new Intent(activity, ContentActivityGroup.class);
                intent.putExtra("zidinfo", (Serializable)activity.zidResult.channels.get(i));
                activity.startActivity(intent);
            } else
            if (((ChannelInfo)activity.zidResult.channels.get(i)).items.size() == 1)
            {
                ActionItem actionitem = (ActionItem)((ChannelInfo)activity.zidResult.channels.get(i)).items.get(0);
                ActionLauncher.startActionWithDefaults(activity, actionitem);
            }
    }
}
