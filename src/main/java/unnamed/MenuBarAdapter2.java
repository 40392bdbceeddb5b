/*
 * Supplies the rows of a BaseMenuBar from a list of ActionItem objects. Type 100 is the home
 * entry, type 101 is the options entry, and every other type is a normal item whose icon comes
 * from a local resource or, failing that, a remote URL. Each row's click listener toggles the menu
 * bar before it acts. Row views are recycled through a MenuBarHolder kept in each view's tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter2 extends BaseAdapter
{

    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public MenuBarAdapter2(BaseMenuBar basemenubar, Activity activity, ArrayList arraylist)
    {
        menuBar = basemenubar;
        items = arraylist;
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem = (ActionItem)items.get(i);
        // A null item gets no binding; the recycled view is returned as it is, which may be null.
        if(actionitem == null)
        {
            return view;
        }
        MenuBarHolder menubarholder;
        // A recycled view is reused only if its tag is a MenuBarHolder; otherwise a fresh row is
        // inflated and its icon and label views are cached.
        if(view == null || view.getTag() == null || !(view.getTag() instanceof MenuBarHolder))
        {
            menubarholder = new MenuBarHolder(this);
            view = inflater.inflate(R.layout.menubar_item, null);
            menubarholder.icon = (ImageView)view.findViewById(R.id.icon);
            menubarholder.label = (TextView)view.findViewById(R.id.name);
            view.setTag(menubarholder);
        } else
        {
            menubarholder = (MenuBarHolder)view.getTag();
        }
        Drawable drawable;
        // Types 100 and 101 use fixed drawables and strings from the menu bar's resources; every
        // other type is bound from the item's own fields.
        switch(actionitem.type)
        {
        case 100:
            menubarholder.icon.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.button_icon_home));
            menubarholder.label.setText(menuBar.getResources().getString(R.string.backhome));
            view.setOnClickListener(new MenuBarHomeClickListener(this));
            break;

        case 101:
            menubarholder.icon.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.button_icon_option));
            menubarholder.label.setText(menuBar.getResources().getString(R.string.option));
            view.setOnClickListener(new MenuBarOptionClickListener(this));
            break;

        default:
            drawable = null;
            // 回收的行先清掉上一项的图标和名称
            menubarholder.icon.setBackgroundDrawable(null);
            menubarholder.icon.setImageDrawable(null);
            menubarholder.label.setText("");
            try
            {
                // AppUtil.getButtonIcon maps the item's resource type, id and title to a drawable
                // id. Any exception from that call or from getDrawable is swallowed and leaves
                // drawable null, which selects the remote-icon path.
                int iconId = AppUtil.getButtonIcon(activity, actionitem.resourceType, actionitem.resourceId, actionitem.title);
                drawable = menuBar.getResources().getDrawable(iconId);
            }
            catch(Exception exception) { }
            if(drawable != null)
            {
                menubarholder.icon.setBackgroundDrawable(drawable);
            } 
            else if(!actionitem.iconUrl.equals(""))
            {
                // The "32x32" in the URL is replaced with "64x64" in the item itself, not in a
                // copy. Later binds of the same item find no "32x32" left, so the URL stays at
                // 64x64.
                actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
                BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl, menubarholder.icon, null, 0, 0, null, 0);
            }
            // An empty title leaves the label blank, since it was cleared above.
            if(!actionitem.title.equals(""))
                menubarholder.label.setText(actionitem.title);
            // A new listener is set on every bind so that a recycled row never launches its
            // previous item.
            view.setOnClickListener(new MenuBarItemClickListener(this, actionitem));
            break;
        }
        return view;
    }
}
