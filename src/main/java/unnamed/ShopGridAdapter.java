/*
 * Adapter that binds the activity's list items to grid cells in one of two layouts. Entries whose
 * content type is 1 get the shop layout, held in a ShopViewHolder2, with image, title, status
 * badge, promotional price and struck-through original price, and the whole cell is clickable.
 * Every other entry gets a MyGridImageTextItem held in an ImageTextViewHolder, and only its image
 * is clickable. A recycled view is reused only when its tag holds the holder class of the layout
 * needed, so cells can switch layouts as the grid scrolls. ShopItemClickListener and
 * ShopImageClickListener handle the clicks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGridImageTextItem;

import java.util.ArrayList;

//商品列表数据适配器
public final class ShopGridAdapter extends BaseAdapter {
	
	final CListGridImgTxtActivity activity;

	private LayoutInflater inflater;
	/**
	 * Holds the list returned by listItems at construction; getCount reads its current size.
	 */
	ArrayList items;
	private Context context;
	ShopGridAdapter(CListGridImgTxtActivity activity, Context context)
	{
		
		this.activity = activity;
		this.items = CListGridImgTxtActivity.listItems(activity);
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}
	
	//获取某一个位置要显示的View
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The inner width of a cell is the column width less the pixels dipToPx returns for 20,
		// e.g. 540 less 60 gives 480.
		int w = activity.columnWidth - DensityUtil.dipToPx(context, 20.0f);
		// Set once the shop layout has bound the cell, so the image-text branch below is skipped.
		boolean f = false;
		View localView = convertView;
		
		ListEntry obj = (ListEntry)this.items.get(position);
		// A null entry produces a null view.
		if (obj == null) {
			localView = null;
			return localView;
		}
		

		// Only type 1 has a shop layout; a missing content, type 0 or any other type falls through
		// to the image-text layout.
		if (obj.content!=null && obj.content.type!=0) 
		{
			  switch(obj.content.type){
			  
			  case 1:
				  ShopViewHolder2 localViewHolder2;
				  // A recycled image-text cell carries an ImageTextViewHolder tag, so it is
				  // replaced by a freshly inflated shop layout.
				  if (localView == null || localView.getTag() == null || !(localView.getTag() instanceof ShopViewHolder2)) {
					    AppUtil.printDebug("CListGridImageTxtActivity new holder");
					    localViewHolder2 = new ShopViewHolder2(this,(byte) 0);
					    localView = this.inflater.inflate(R.layout.listitemgrid_shop, null);
					    localViewHolder2.icon = ((ImageView)localView.findViewById(R.id.listicon));
					    localViewHolder2.title = ((TextView)localView.findViewById(R.id.title));
					    localViewHolder2.itemBar = ((RelativeLayout)localView.findViewById(R.id.itembar));
					    localViewHolder2.status = ((TextView)localView.findViewById(R.id.Status));
					    localViewHolder2.promotionPrice= ((TextView)localView.findViewById(R.id.PromotionPrice));
					    localViewHolder2.originalPrice= ((TextView)localView.findViewById(R.id.OriginalPrice));
					    // The icon is a w by w square, and the bar below it is w wide and w/4+10
					    // high. With w at 480 that gives 480 by 480 and 480 by 130.
					    localViewHolder2.icon.getLayoutParams().width = w;
					    localViewHolder2.icon.getLayoutParams().height = w;
					    
					    localViewHolder2.itemBar.getLayoutParams().width = w;
					    localViewHolder2.itemBar.getLayoutParams().height = w / 4+10;
					    
					    localView.setTag(localViewHolder2);
					  } else {
					    localViewHolder2 = (ShopViewHolder2)localView.getTag();
					  }

					  // An empty image URL hides the icon. Otherwise the URL is limited to w by w
					  // and loaded with the gray bitmap as placeholder.
					  if (!obj.content.shop.imageUrl.equals("")) {
					    localViewHolder2.icon.setVisibility(View.VISIBLE);
					    this.activity.imageDownload.loadImage(this.context,AppUtil.getLimitedImageUrl(context,obj.content.shop.imageUrl, w, w), localViewHolder2.icon, this.activity.graybmp, w, w, null, 0);
					  }
					  else {
					    localViewHolder2.icon.setVisibility(View.GONE);
					  }

					  // Titles are rendered as HTML; an empty title hides the view.
					  if (!obj.content.shop.title.equals("")) {
					    localViewHolder2.title.setVisibility(View.VISIBLE);
					    localViewHolder2.title.setText(Html.fromHtml(obj.content.shop.title));
					  }
					  else {
					    localViewHolder2.title.setVisibility(View.GONE);
					  }

					  // Background drawable is looked up by the name "tab_" plus the status type; an id
					  // of 0 means no such resource, so a task sets it instead.
					  if (obj.content.shop.statusType != 0) {
						  //动态完成背景图片的设置
						  int id = DensityUtil.getDrawableId(this.context,"tab_" + obj.content.shop.statusType);
						  if(id==0)
						  new TabBackgroundTask(this.context,localViewHolder2.itemBar,"tab_" + obj.content.shop.statusType).execute(new Object[0]);
						  else
							  localViewHolder2.itemBar.setBackgroundResource(id);
					    
					  }
					  else {
						  // Status type 0 uses tab_3.
						  localViewHolder2.itemBar.setBackgroundResource(R.drawable.tab_3);
					  }
					  
					  
					  // The promotional price is shown with the yuan prefix unless it is exactly
					  // "0".
					  if (!obj.content.shop.promotionPrice.equals("0")) {
						    localViewHolder2.promotionPrice.setVisibility(View.VISIBLE);
						    localViewHolder2.promotionPrice.setText(this.activity.getString(R.string.yuan)+obj.content.shop.promotionPrice);
						  }
						  else {
						    localViewHolder2.promotionPrice.setVisibility(View.GONE);
						  }
					  
					  // The original price is hidden when it is "0" or empty. Otherwise it is
					  // struck through by adding the strike-through paint flag.
					  if ((!obj.content.shop.originalPrice.equals("0")) && (!obj.content.shop.originalPrice.equals(""))) {
						    localViewHolder2.originalPrice.setVisibility(View.VISIBLE);
						    localViewHolder2.originalPrice.setText(this.activity.getString(R.string.yuan)+obj.content.shop.originalPrice);
						    localViewHolder2.originalPrice.setPaintFlags(localViewHolder2.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						  }
						  else {
						    localViewHolder2.originalPrice.setVisibility(View.GONE);
						  }
					  
					  // Style 0 takes the color of style 3, as its bar takes tab_3. Unknown styles
					  // share the color of style 3 too.
					  localViewHolder2.textColor = -48636;
					  if (obj.content.shop.statusType != 0) {
					    switch (obj.content.shop.statusType) {
					    case 1:
					      localViewHolder2.textColor = -7500403;
					      break;
					    case 2:
					      localViewHolder2.textColor = -11499221;
					      break;
					    case 3:
					      localViewHolder2.textColor = -48636;
					      break;
					    case 4:
					      localViewHolder2.textColor = -15424599;
					      break;
					    default:
					      localViewHolder2.textColor = -48636;
					    }

					  }

					  // The status badge takes the color chosen above as its background and is
					  // hidden when the status text is empty.
					  if (!obj.content.shop.status.equals("")) {
					    localViewHolder2.status.setVisibility(View.VISIBLE);
					    localViewHolder2.status.setBackgroundColor(localViewHolder2.textColor);
					    localViewHolder2.status.setText(obj.content.shop.status);
					  }
					  else {
					    localViewHolder2.status.setVisibility(View.GONE);
					  }

					  // The background is reset to listcolor1 on each bind so a recycled cell does
					  // not keep the press color, and the listeners are rebuilt for the current
					  // entry.
					  localView.setOnTouchListener(new ItemTouchHighlighter(this));
					  localView.setBackgroundColor(this.context.getResources().getColor(R.color.listcolor1));	  
					  localView.setOnClickListener(new ShopItemClickListener(this, obj));  
					  f=true;
					  break;
					  
			  
			  }
			
			
		}
		
		//如果是imagetxt类型
		if(!f){
			
			ImageTextViewHolder localViewHolder;
			// Reuse needs an ImageTextViewHolder tag, so a recycled shop cell is replaced by a new
			// image-text item.
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ImageTextViewHolder)) 
			  {
			    localViewHolder = (ImageTextViewHolder)convertView.getTag();
			    localView = convertView;
			  }
			  else
			  {
			    localViewHolder = new ImageTextViewHolder(this,(byte) 0);
			    // The item is built for width w, while its layout params below use the full column
			    // width.
			    localView = new MyGridImageTextItem(this.context, w,true);
			    localViewHolder.image = ((MyGridImageTextItem)localView).imageView;
			    localViewHolder.title = ((MyGridImageTextItem)localView).titleView;
			    localViewHolder.subtitle = ((MyGridImageTextItem)localView).subtitleView;
			  
			    
			    localView.setTag(localViewHolder); 
			  }
			
		  localView.setLayoutParams(new AbsListView.LayoutParams(this.activity.columnWidth,AbsListView.LayoutParams.WRAP_CONTENT));
		  localView.setClickable(true);
		  localViewHolder.image.setAdjustViewBounds(false);
		  localViewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
		  localViewHolder.title.setText(Html.fromHtml(obj.title));
		  localViewHolder.subtitle.setText(Html.fromHtml(obj.subtitle));
		  


		  // The image URL is requested at 90 percent of w, e.g. 432 for a w of 480.
		  this.activity.imageDownload.loadImage(this.context,AppUtil.getImageUrl(context,obj.imageUrl, (int)(w*0.9)),localViewHolder.image,this.activity.graybmp,0,0,null, 0); 

		
		//加载鼠标ClickListener
		localViewHolder.image.setOnClickListener(new ShopImageClickListener(this, obj));
			
 
			
		}
	
		return localView;
	}


}
