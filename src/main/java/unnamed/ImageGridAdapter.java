/*
 * Adapter that shows each entry of the activity's entry list as a single image cell. getView
 * creates a MyGridImageView when there is no view to recycle and otherwise reuses the recycled
 * one. It loads the entry's image sized to the column width, with the gray bitmap as placeholder,
 * and attaches an ImageGridClickListener for that entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.component.MyGridImageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	
	
	final CListGridImgTxtActivity activity;

	/**
	 * Holds the list returned by entryList at construction; getCount reads its current size.
	 */
	ArrayList items;
	private Context context;
	ImageGridAdapter(CListGridImgTxtActivity activity, Context context)
	{
		this.activity = activity;
		items = CListGridImgTxtActivity.entryList(activity);
		this.context = context;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}
	
	//获取某一个位置要显示的View
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int w = activity.columnWidth;
		View localView = convertView;
		MyGridImageView imageView;
		if (localView == null)
		{
			 // A null entry with no view to recycle yields a null view.
			 BaseEntry entry = (BaseEntry)items.get(position);

			 if(entry!=null){  
			 imageView = new MyGridImageView(context,true);
			 // Cells are columnWidth wide and 30 pixels taller, e.g. 540 by 570.
			 imageView.setLayoutParams(new AbsListView.LayoutParams(this.activity.columnWidth, this.activity.columnWidth+30));
			 imageView.setAdjustViewBounds(false);
			 imageView.setScaleType(ImageView.ScaleType.CENTER);
			 localView=imageView;
			 }
			 else
				 return null;
		  
		}
		else
			imageView = (MyGridImageView) localView;
		
		BaseEntry entry = (BaseEntry)items.get(position);
		//加载图片
		activity.imageDownload.loadImage(this.context,AppUtil.getImageUrl(context,entry.imageUrl, w), imageView, this.activity.graybmp, 0, 0, null, 0);

		//加载鼠标ClickListener
		imageView.setClickable(true);
		// A new listener is set on every bind, so a recycled cell acts on its current entry.
		imageView.setOnClickListener(new ImageGridClickListener(this, entry));
		
		return localView;
	}

}
