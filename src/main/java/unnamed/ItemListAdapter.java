/*
 * Adapts the activity's item list to a ListView using only the listitem layout, with no holder, so
 * each bind looks its views up again. A HeaderRow entry becomes a load-more row driven by
 * LoadMoreClickListener and the activity's loading flag. Every other entry, when tapped, goes to
 * ItemSelectClickListener, which reloads the list for that entry's sourceId. Rows carry an action
 * button wired by action count, and ItemTouchListener tints them while pressed.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
    final CListActivity activity;
    ArrayList items;
	Context context;
	
	private LayoutInflater inflater;
	private int layoutId;
	
	/**
	 * context must be a CListActivity, since getView casts it to read loading.
	 */
	ItemListAdapter(CListActivity activity, Context context)
	{
	    super();
	    this.activity = activity;
		this.items = CListActivity.getItems(this.activity);
		this.layoutId = R.layout.listitem;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Position doubles as id, so ids shift when entries are added or removed.
		return i;
	}
	
	public final View getView(int i, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		if (view == null) 
		{
			// Inflates against parent for layout params without attaching; a recycled view is
			// rebound field by field below.
			view = this.inflater.inflate(layoutId, parent, false);
		}

		// A null entry skips binding and returns the view untouched.
		BaseEntry item = (BaseEntry) items.get(i);
		if (item != null) 
		{
			view.setOnTouchListener(new ItemTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			// A HeaderRow becomes a load-more row while no load is running. During a load it shows
			// no title, as the row that started the load.
			if(item instanceof HeaderRow)
			{
				// 回收的视图不留上一项的图标、按钮、标题和点击
				(view.findViewById(R.id.listicon)).setVisibility(View.GONE);
				(view.findViewById(R.id.actionbtn)).setVisibility(View.GONE);
				(view.findViewById(R.id.title)).setVisibility(View.GONE);
				// With no listener while a load runs, tapping the row cannot start a second load.
				view.setOnClickListener(null);
				if(!((CListActivity) this.context).loading)
				{
					TextView text = (TextView)view.findViewById(R.id.title);
					text.setVisibility(View.VISIBLE);
					text.setText(Html.fromHtml(item.title));
					text.setMinLines(2);
					(view.findViewById(R.id.summary)).setVisibility(View.GONE);
					(view.findViewById(R.id.actionitems)).setVisibility(View.GONE);
					view.setOnClickListener(new LoadMoreClickListener(this));
				}
			}
			else
			{
				// The loading indicator is hidden below because a recycled load-more row may have
				// been left showing it by LoadMoreClickListener.
				view.setClickable(true);
				view.setOnClickListener(new ItemSelectClickListener(this, item));
								
				(view.findViewById(R.id.loading)).setVisibility(View.GONE);
				
				ImageView iconV = (ImageView) view.findViewById(R.id.listicon);		
				// iconUrl and title must be non-null; an empty string hides the view so no
				// recycled image or text stays visible.
				if (!item.iconUrl.equals(""))
				{
				    iconV.setVisibility(View.VISIBLE);
					iconV.setMinimumHeight(60);
					iconV.setMinimumWidth(60);
					this.activity.imageDownload.loadImage(
					        this.context, 
					        AppUtil.getLimitedImageUrl(this.context, item.iconUrl, 0, 0), 
					        iconV, 
					        this.activity.graybmp, 
					        0, 
					        0, 
					        null, 
					        0);
				}
				else
				{
				    iconV.setVisibility(View.GONE);
				}
				TextView text = (TextView) view.findViewById(R.id.title);
				if (!item.title.equals(""))
				{
					text.setVisibility(View.VISIBLE);
					text.setText(Html.fromHtml(item.title));
					text.setMinLines(2);
				}
				else
				{
					text.setVisibility(View.GONE);
				}
				(view.findViewById(R.id.summary)).setVisibility(View.GONE);
				Button actionButton = (Button) view.findViewById(R.id.actionbtn);
				// Counts every action, defaults included: three actions show '>>' with
				// ListItemClickListener, exactly one shows its title with ListItemRemoveListener,
				// and zero hides the button.
				if(item.actions.size()>1)
				{
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton.setOnClickListener(new ListItemClickListener(this, item));
				}
				else if(item.actions.size() == 1)
				{
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(((ActionItem)item.actions.get(0)).title);
					actionButton.setOnClickListener(new ListItemRemoveListener(this, item));	
				}
				else
				{
					actionButton.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}
}
