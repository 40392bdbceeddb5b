/*
 * Supplies the cells of the main activity's bottom grid from a list of ActionItem objects. Every
 * position except the last shows a remote icon, sized for the screen density, with the item title,
 * and a click launches that item. The last position is always the options cell, which opens
 * OptionListActivity. Cell views are recycled through a MainGridHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

import java.util.ArrayList;

public final class MainGridAdapter
    extends BaseAdapter
{
    final main activity;

    Context context;

    private ArrayList items;

    private LayoutInflater inflater;

    public MainGridAdapter(main activity, Context context, ArrayList arraylist)
    {
        this.activity = activity;
        this.context = context;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem = (ActionItem)items.get(i);
        MainGridHolder maingridholder;
        // A recycled view is reused only if its tag is a MainGridHolder; otherwise a fresh cell is
        // inflated and its two child views are cached in a new holder.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof MainGridHolder))
        {
            maingridholder = new MainGridHolder(this);
            view = inflater.inflate(R.layout.bottom_griditem_img, null);
            maingridholder.icon = (ImageView)view.findViewById(R.id.ItemImage);
            maingridholder.label = (TextView)view.findViewById(R.id.ItemText);
            view.setTag(maingridholder);
        } else
        {
            maingridholder = (MainGridHolder)view.getTag();
        }
        // The last position is reserved for the options cell whatever the list holds there, but
        // the cast at the top of this method still applies to that element, so it must be an
        // ActionItem or null.
        if (i != items.size() - 1)
        {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            String s;
            // Each icon size is 64 times the density: 0.75 gives 48x48, 1.0 gives 64x64, 1.5 gives
            // 96x96 and 2.0 gives 128x128; any other density, such as 3.0, falls back to 64x64.
            // Only the substring "32x32" is replaced, so a URL without it loads unchanged.
            if (displaymetrics.density == 0.75D)
                s = actionitem.iconUrl.replace("32x32", "48x48");
            else
            if (displaymetrics.density == 1.0D)
                s = actionitem.iconUrl.replace("32x32", "64x64");
            else
            if (displaymetrics.density == 1.5D)
                s = actionitem.iconUrl.replace("32x32", "96x96");
            else
            if (displaymetrics.density == 2D)
                s = actionitem.iconUrl.replace("32x32", "128x128");
            else
                s = actionitem.iconUrl.replace("32x32", "64x64");
            activity.imageDownload.loadImage(context, AppUtil.getLimitedImageUrl(context, s, 0, 0), maingridholder.icon, null, 0, 0, null, 0);
            maingridholder.label.setText(actionitem.title);
            // A new listener is set on every bind so that a recycled cell never launches the item
            // it showed before.
            view.setOnClickListener(new MainGridItemClickListener(this, actionitem));
        } else
        {
            maingridholder.icon.setImageResource(R.drawable.button_icon_option);
            maingridholder.label.setText(activity.getResources().getString(R.string.option));
            view.setOnClickListener(new MainGridOptionClickListener(this));
        }
        return view;
    }
}
