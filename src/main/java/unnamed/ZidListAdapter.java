/*
 * Adapts a list of ChannelInfo entries to rows for ZIDManage. A normal entry shows an icon and
 * title, plus an add/remove button when both the AutoReg and BZID strings are empty. A HeaderItem
 * entry becomes a "see more" row while the manager has not loaded everything. Rows are recycled,
 * so getView resets every child another kind of row may have hidden and attaches new listeners on
 * each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.ZIDManage;

import java.util.ArrayList;

public final class ZidListAdapter extends BaseAdapter
{
	/**
	 * This adapter and its listeners cast context to ZIDManage, so it must be that same activity,
	 * as is manage.
	 */
	ZidListAdapter(ZIDManage manage, Context context, ArrayList items)
	{
		this.manage = manage;
		this.items = items;
		layoutRes = R.layout.listitem;
		this.context = context;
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

	/**
	 * The row id is simply the position.
	 */
	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		// A recycled view is reused as is and then reset below, so every visibility change must be
		// undone for the other row kind.
		if(view == null)
			view = inflater.inflate(layoutRes, viewgroup, false);
		
		ChannelInfo item = (ChannelInfo)items.get(position);

		if(item!=null){
			
			// Odd positions get listcolor1 and even positions listcolor2, so position 3 gets
			// listcolor1. PressHighlightListener restores the color by the same rule.
			if(position % 2 == 1)
			{
				
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else
			{
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
			
			view.setOnTouchListener(new PressHighlightListener(this, position));

			if(item instanceof HeaderItem)
			{
				// 回收的视图不留上一项的按钮、标题和点击
				view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
				view.findViewById(R.id.title).setVisibility(View.GONE);
				view.setOnClickListener(null);
			
				// Once everything is loaded, the header row keeps its button and title hidden and
				// has no click listener.
				if(!((ZIDManage) context).allLoaded)
				{
					view.findViewById(R.id.listicon).setVisibility(View.GONE);
					
					TextView TemptytipTV = (TextView)view.findViewById(R.id.title);
					TemptytipTV.setVisibility(View.VISIBLE);
					TemptytipTV.setText(item.title);
					TemptytipTV.setMinLines(2);
					view.findViewById(R.id.summary).setVisibility(View.GONE);
					view.findViewById(R.id.actionitems).setVisibility(View.GONE);
					
					// Clicking the row loads the next page through RefreshClickListener3.
					view.setOnClickListener(new RefreshClickListener3(this));
				}
			}
			else{
			
					view.setClickable(true);
					view.setOnClickListener(new ItemClickListener3(this, item));
					
					Button actionbtn = (Button)view.findViewById(R.id.actionbtn);
					// The add/remove button is shown only when both the AutoReg and BZID string
					// resources are empty; otherwise it is hidden.
					if ((context.getString(R.string.AutoReg)).equals("") 
							&& (context.getString(R.string.BZID).equals("")))
					{
						actionbtn.setVisibility(View.VISIBLE);
						if (item.added)
						{
							actionbtn.setText(R.string.added);
						} else
						{
							actionbtn.setText(R.string.notadded);
						}	
						
						actionbtn.setOnClickListener(new AddRemoveClickListener(this,item, actionbtn));

					}
					else {
						actionbtn.setVisibility(View.GONE);
					}
					
					// Hides the loading indicator that RefreshClickListener3 may have shown on
					// this recycled view.
					view.findViewById(R.id.loading).setVisibility(View.GONE);
					// a view the see-more row used comes with its icon hidden
					view.findViewById(R.id.listicon).setVisibility(View.VISIBLE);

					// The icon URL comes from the template with "{0}" replaced by the size. For
					// example, a template "icon_{0}" gives "icon_32x32".
					String imageurl = item.iconTemplate.replace("{0}", "32x32");

					// The image is requested only when the template gave a non-empty URL.
					if(!imageurl.equals(""))
					{
						//客户端自己执行下载,专门用于下载指定url的图片文件
						ImageView iv=(ImageView)view.findViewById(R.id.listicon);
				        manage.imageDownload.loadImage(context,imageurl,iv,manage.graybmp32,0,0,null,0);
					}

					TextView titletv = (TextView)view.findViewById(R.id.title);
					titletv.setVisibility(View.VISIBLE);
					titletv.setText(item.title);
					view.findViewById(R.id.summary).setVisibility(View.GONE);
					titletv.setMinLines(2);					
			}
		}
		
		return view;
	}
	
	/**
	 * A raw list of ChannelInfo entries. A null entry leaves its row as inflated or recycled, with
	 * no listeners reset.
	 */
	ArrayList items;
	private int layoutRes;
	Context context;
	private ZIDManage manage;
	private LayoutInflater inflater;
}
