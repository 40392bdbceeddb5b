/*
 * List adapter for the options screen of OptionListActivity, backed by a list of OptionItem. Each
 * row shows the item's label and an icon looked up by row position. The item's kind picks the
 * row's click listener: codes 1 to 6 open the scanner, settings, update check, sharing, about
 * dialog and payment option, and any other code sets no click listener. Every row also gets a
 * touch listener that knows its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter
{

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The row id is the item's kind code, not its position, so two items of the same kind share an
     * id.
     */
    public final long getItemId(int i)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        return optionitem.kind;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        // For a null item the passed-in view is returned as it came.
        if(optionitem != null) {
        	ViewHolder2 holder;
        	// A view with no ViewHolder2 tag is inflated afresh. Otherwise the cached title and
        	// icon views are reused without calling findViewById again.
        	if(view == null || view.getTag() == null) {
        		holder = new ViewHolder2(OptionAdapter.this);
        		view = inflater.inflate(R.layout.option_item, null);
        		holder.title = (TextView)view.findViewById(R.id.text);
        		holder.icon = (ImageView)view.findViewById(R.id.image);
        		view.setTag(holder);
        	} else {
        		holder = (ViewHolder2)view.getTag();
        	}
        	holder.title.setText(optionitem.label);
        	// The icon resource name comes from the position, so row 2 uses icon_menu2 and icons
        	// follow list order, not kind.
        	holder.icon.setImageResource(DensityUtil.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
        	// Listeners are set on every bind because a recycled view may still carry the listener
        	// of another item.
        	switch(optionitem.kind) {
        		case 1:
        			view.setOnClickListener(new ScanClickListener(OptionAdapter.this));
        			break;
        		case 2:
        			view.setOnClickListener(new SettingsClickListener(OptionAdapter.this));
        			break;
        		case 3:
        			view.setOnClickListener(new UpdateClickListener(OptionAdapter.this));
        			break;
        		case 4:
        			view.setOnClickListener(new ShareClickListener(OptionAdapter.this));
        			break;
        		case 5:
        			view.setOnClickListener(new AboutDialogClickListener(OptionAdapter.this));
        			break;
        		case 6:
        			view.setOnClickListener(new PayOptionClickListener(OptionAdapter.this));
        			break;
        		default: 
        			break;
        	}
        	view.setOnTouchListener(new ListItemTouchListener2(OptionAdapter.this, i));
        	// Sets the same background on the whole list each time any row is bound.
        	activity.optionList.setBackgroundResource(R.drawable.roundliview_bg);
        }
        return view;
    }

    final OptionListActivity activity;
    private LayoutInflater inflater;
    ArrayList items;

    public OptionAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        super();
        // This empty list is replaced right away by the passed list, which the adapter then shares
        // with the caller and does not copy.
        items = new ArrayList();
        activity = optionlistactivity;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
