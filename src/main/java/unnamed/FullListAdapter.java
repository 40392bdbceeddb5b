/*
 * List adapter that renders the activity's base items into recycled listitemfull rows. Each row
 * gets a stripe colour from its position and a touch listener that flashes the press colour.
 * HeaderItem rows act as a load-more row, which shows its title and loads the next page on click
 * only while the activity is not loading. Every other entry shows an optional icon, its title and
 * an action button whose label and handler depend on how many actions the entry has.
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

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter {
	final CListFullActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
    private int layoutId;
    Context context;
    
    // 构造函数
	FullListAdapter(CListFullActivity activity, Context context) {
		this.activity = activity;
		this.items = CListFullActivity.getBaseItems(activity);
		this.layoutId = R.layout.listitemfull;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Positions double as ids, so an id changes whenever items before it are added or removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (convertView == null) {
			// 仅在创建新view的时候才调用inflate
			v = inflater.inflate(layoutId, parent, false);
		} else {
			v = convertView;
		}
		
		// A null entry leaves the inflated or recycled view untouched.
		BaseEntry entry = (BaseEntry)items.get(position);
        if (entry != null) {
    		// Row 0 gets listcolor2 and row 1 gets listcolor1, which is the same choice
    		// ItemTouchListener2 makes on release.
    		if (position % 2 == 1) {
    			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
    		} else {
    			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
    		}
    		// A new touch listener is set on every bind, so the stored position always matches the
    		// row the recycled view now shows.
    		v.setOnTouchListener(new ItemTouchListener2(this, position));
    		
    		if (entry instanceof HeaderItem) {
    			// 回收的视图不留上一项的图标、按钮、标题和点击
    			v.findViewById(R.id.listicon).setVisibility(View.GONE);
    			v.findViewById(R.id.actionbtn).setVisibility(View.GONE);
    			v.findViewById(R.id.title).setVisibility(View.GONE);
    			v.setOnClickListener(null);
    			// The context must be the CListFullActivity itself for this cast. While a page is
    			// loading, the header row stays blank and has no click handler.
    			if (!(((CListFullActivity)context)).loading) {
	    			TextView title = (TextView)v.findViewById(R.id.title);
	    			//顯示有效的分頁按鈕
	    			title.setVisibility(View.VISIBLE);
	    			title.setText(Html.fromHtml(entry.title));
	    			v.findViewById(R.id.summary).setVisibility(View.GONE);
	    			v.findViewById(R.id.actionitems).setVisibility(View.GONE);
	    			v.setOnClickListener(new LoadMoreItemClickListener(this));
	    		}
    		} else {
    			v.setClickable(true);
    			v.setOnClickListener(new ItemClickListener2(this, entry));
    			// Hides any loading indicator a recycled header row left visible.
    			v.findViewById(R.id.loading).setVisibility(View.GONE);
    			
                // An icon load starts only when iconUrl is not empty; else the icon is hidden.
                if(!entry.iconUrl.equals("")) {
    				ImageView image = (ImageView)v.findViewById(R.id.listicon);
    				image.setVisibility(View.VISIBLE);
    				activity.imageDownload.loadImage(context, entry.iconUrl, image, activity.graybmp, 0, 0, null, 0);
    			} else {
    				v.findViewById(R.id.listicon).setVisibility(View.GONE);
    			}
                
				TextView title = (TextView)v.findViewById(R.id.title);
				
				title.setVisibility(View.VISIBLE);
				title.setText(Html.fromHtml(entry.title));
				
				//隐藏摘要区
				v.findViewById(R.id.summary).setVisibility(View.GONE);
				//view是重用的，按钮的可见性和事件每次都要重新设置
				Button linkButton = (Button)v.findViewById(R.id.actionbtn);
	        	// More than one action opens a chooser on a button labelled >>, and exactly one
	        	// action shows that action's title and runs it directly. No actions hides the
	        	// button, and the actions list must not be null here.
	        	if (entry.actions.size() > 1) {
	        		linkButton.setVisibility(View.VISIBLE);
	        		linkButton.setText(">>");
	        		linkButton.setOnClickListener(new MultiActionClickListener(this, entry));
	        	} else if(entry.actions.size() == 1) {
	        		linkButton.setVisibility(View.VISIBLE);
	        		linkButton.setText(((ActionItem)entry.actions.get(0)).title);
	        		linkButton.setOnClickListener(new SingleActionClickListener(this, entry));
	        	} else {
	        		linkButton.setVisibility(View.GONE);
	        	}
			}
		}
		return v;
	}
}
