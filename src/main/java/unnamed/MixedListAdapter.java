/*
 * Binds each entry of the activity's entry list to a row view for a ListView. The shop, info and
 * forum layouts apply only when the list type is 5 or 0 and the entry's content has type 1, 4 or
 * 3. Content type 0 or 2, missing content, any other list type and any other content type all use
 * the plain listitem layout. Each shown field is either set or hidden on every bind, so recycled
 * rows carry nothing over. Rows open their default action through ItemOpenClickListener, and plain
 * rows add a button for non-default actions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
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

/**
 * Adapter over getEntries. Each row picks one of four layouts by content type, and a
 * convertView is reused only when its tag holds the matching holder class.
 */
public final class MixedListAdapter extends BaseAdapter
{
    final CListActivity activity;
    /**
     * Holds the list from getEntries, read by getCount, getItem and getView.
     */
    ArrayList items;
	Context context;
	
	private LayoutInflater inflater;
	
	/**
	 * context serves the inflater, dp sizes and most image loads; the activity supplies strings,
	 * imageDownload and graybmp.
	 */
	MixedListAdapter(CListActivity activity, Context context)
	{
	    super();
	    this.activity = activity;
		this.items = CListActivity.getEntries(this.activity);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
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
		// Position doubles as id.
		return i;
	}
	
	public final View getView(int i, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// A null entry skips all binding and returns convertView as given.
		ListEntry mixedItem = (ListEntry) items.get(i);
		if (mixedItem != null)
		{
			// Starts true so any case the type checks below do not claim falls back to the plain
			// layout.
			boolean doPlain = true;
			// List type 5 with content type 10 enters only when the showMap string is not "0", and
			// since no branch below handles 10 it still ends as a plain row.
			if (((CListActivity.getListType(this.activity) == 5) || 
			        (CListActivity.getListType(this.activity) == 0)) && 
			        (mixedItem.content != null) && (mixedItem.content.type != 0) && 
			        (((mixedItem.content.type != 10) || (!this.activity.getString(R.string.showMap).equals("0")))))
			{
				// 商品信息
				if ((mixedItem.content.type == 1))
				{
					ShopViewHolder shopViewHolder = null;
					// instanceof rejects a holder from another layout, so a recycled forum row
					// handed to a shop entry is replaced by a fresh inflate rather than miscast.
					if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof ShopViewHolder))
					{
						shopViewHolder = (ShopViewHolder) view.getTag();
					}
					else
					{
						// List type 5 uses the big shop layout and type 0 the small one; inflating
						// with a null parent drops the root's layout params, and the ListView
						// supplies defaults.
						if (CListActivity.getListType(this.activity) == 5)
						{
							view = this.inflater.inflate(R.layout.listitem_shop_b, null);
						}
						else
						{
							view = this.inflater.inflate(R.layout.listitem_shop_s, null);
						}
						
						shopViewHolder = new ShopViewHolder();
						// 显示图片
						shopViewHolder.icon = (ImageView) view.findViewById(R.id.listicon);
						// 标题
						shopViewHolder.title = (TextView) view.findViewById(R.id.title);
						// 原价格
						shopViewHolder.originalPrice = (TextView) view.findViewById(R.id.OriginalPrice);
						// 促销价格
						shopViewHolder.promotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
						// 成交单数
						shopViewHolder.dealNumber = (TextView) view.findViewById(R.id.DealNumber);
						// 网站
						shopViewHolder.source = (ImageView) view.findViewById(R.id.Source);
						// 状态
						shopViewHolder.status = (TextView) view.findViewById(R.id.Status);
						view.setTag(shopViewHolder);
					}
					
					// 显示图片
					if (!mixedItem.content.shop.imageUrl.equals(""))
					{
					    shopViewHolder.icon.setVisibility(View.VISIBLE);
						// The pixel size follows the same list-type split, 95dp or 50dp, and is
						// passed as both width and height to getLimitedImageUrl.
						int size = 0;
						if (CListActivity.getListType(this.activity) == 5)
						{
							size = DensityUtil.dipToPx(this.context, 95.0F);
						}
						else
						{
							size = DensityUtil.dipToPx(this.context, 50.0F);
						}
						this.activity.imageDownload.loadImage(this.context, 
						        AppUtil.getLimitedImageUrl(this.context, 
						                mixedItem.content.shop.imageUrl, 
						                size, 
						                size), 
						                shopViewHolder.icon, 
						                this.activity.graybmp, 
						                0, 
						                0, 
						                null, 
						                0);
					}
					else
					{
					    shopViewHolder.icon.setVisibility(View.GONE);
					}
					
					// 显示标题
					if (!mixedItem.content.shop.title.equals(""))
					{
					    shopViewHolder.title.setVisibility(View.VISIBLE);
						shopViewHolder.title.setText(Html.fromHtml(mixedItem.content.shop.title));
					}
					else
					{
					    shopViewHolder.title.setVisibility(View.GONE);
					}
					
					// 促销价格
					if (!mixedItem.content.shop.promotionPrice.equals("0"))
					{
					    shopViewHolder.promotionPrice.setVisibility(View.VISIBLE);
						// Prefixes the yuan string; only the exact string "0" hides the price, so
						// an empty price still shows the bare prefix.
						shopViewHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + mixedItem.content.shop.promotionPrice);
					}
					else
					{
					    shopViewHolder.promotionPrice.setVisibility(View.GONE);
					}
					
					// 原价格（促销价格，原价格）
					if (!mixedItem.content.shop.originalPrice.equals("0") && !mixedItem.content.shop.originalPrice.equals(""))
					{
					    shopViewHolder.originalPrice.setVisibility(View.VISIBLE);
						shopViewHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + mixedItem.content.shop.originalPrice);
						// ORs in strike-through and keeps the other paint flags; every shown
						// original price sets it, so a recycled view never needs it cleared.
						shopViewHolder.originalPrice.setPaintFlags(shopViewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					}
					else
					{
					    shopViewHolder.originalPrice.setVisibility(View.GONE);
					}
					
					// 成交单数
					shopViewHolder.dealNumber.setVisibility(View.VISIBLE);
					// Shown on every shop row, even with a zero count: the recentlytraded string,
					// the count, then the orders string.
					shopViewHolder.dealNumber.setText(this.activity.getString(R.string.recentlytraded) + mixedItem.content.shop.dealCount + this.activity.getString(R.string.orders));
					
					// 状态颜色（0 和未列出的类型同类型 3）
					shopViewHolder.statusColor = 0xFFFF4204;
					if (mixedItem.content.shop.statusType != 0)
					{
						switch (mixedItem.content.shop.statusType)
						{
						case 1:
							shopViewHolder.statusColor = 0xFF8D8D8D;
							break;
						case 2:
							shopViewHolder.statusColor = 0xFF50892B;
							break;
						case 3:
							shopViewHolder.statusColor = 0xFFFF4204;
							break;
						case 4:
							shopViewHolder.statusColor = 0xFF14A3A9;
							break;
						default:
							shopViewHolder.statusColor = 0xFFFF4204;
							break;
						}
					}
					// 显示状态
					if (!mixedItem.content.shop.status.equals(""))
					{
					    shopViewHolder.status.setVisibility(View.VISIBLE);
						// 状态颜色
						shopViewHolder.status.setBackgroundColor(shopViewHolder.statusColor);
						shopViewHolder.status.setText(mixedItem.content.shop.status);
					}
					else
					{
					    shopViewHolder.status.setVisibility(View.GONE);
					}
					
					// 显示网站
					if (!mixedItem.content.shop.source.equals(""))
					{
					    shopViewHolder.source.setVisibility(View.VISIBLE);
						// A source name that resolves to a bundled drawable is shown directly; a
						// result of 0 means none matched, so the source string itself is handed to
						// imageDownload.
						int resById = DensityUtil.getDrawableId(this.context, mixedItem.content.shop.source);
						if (resById == 0)
						{
							// getWidth and getHeight return 0 on a view not yet laid out, such as
							// one just inflated.
							this.activity.imageDownload.loadImage(this.activity, 
							        mixedItem.content.shop.source, 
							        shopViewHolder.source, 
							        this.activity.graybmp, 
							        shopViewHolder.source.getWidth(), 
							        shopViewHolder.source.getHeight(), 
							        "png", 1);
						}
						else
						{
							shopViewHolder.source.setImageDrawable(this.activity.getResources().getDrawable(resById));
						}
					}
					else
					{
					    shopViewHolder.source.setVisibility(View.GONE);
					}
					
					doPlain = false;
				}
				else if ((mixedItem.content.type == 4))
				{
					InfoViewHolder infoViewHolder = null;
					
					if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof InfoViewHolder))
					{
						infoViewHolder = (InfoViewHolder) view.getTag();
					}
					else
					{
						// The info layout is the same for list types 0 and 5.
						view = this.inflater.inflate(R.layout.listitem_info, null);
						infoViewHolder = new InfoViewHolder();
						// 标题
						infoViewHolder.title = (TextView) view.findViewById(R.id.title);
						// 内容
						infoViewHolder.summary = (TextView) view.findViewById(R.id.summary);
						// 发布时间
						infoViewHolder.createTime = (TextView) view.findViewById(R.id.CreateTime);

						view.setTag(infoViewHolder);
					}

					// 发布时间
					if (!mixedItem.content.info.createTime.equals("")) 
					{
					    infoViewHolder.createTime.setVisibility(View.VISIBLE);
						infoViewHolder.createTime.setText(mixedItem.content.info.createTime);
					}
					else
					{
					    infoViewHolder.createTime.setVisibility(View.GONE);
					}
					
					// 标题
					if (!mixedItem.content.info.title.equals(""))
					{
					    infoViewHolder.title.setVisibility(View.VISIBLE);
						infoViewHolder.title.setText(Html.fromHtml(mixedItem.content.info.title));
					}
					else
					{
					    infoViewHolder.title.setVisibility(View.GONE);
					}
					
					// 内容
					if (!mixedItem.content.info.summary.equals(""))
					{
					    infoViewHolder.summary.setVisibility(View.VISIBLE);
						infoViewHolder.summary.setText(Html.fromHtml(mixedItem.content.info.summary));
					}
					else
					{
					    infoViewHolder.summary.setVisibility(View.GONE);
					}		
					
					doPlain = false;
				}
				else if ((mixedItem.content.type == 2))
				{
					// Content type 2 is named explicitly but keeps doPlain true, so it renders
					// like a plain entry.
					doPlain = true;
				}
				else if (mixedItem.content.type == 3)
				{
					// 论坛
					ForumViewHolder threadViewHolder = null;
					// 检查convertView对象和绑定数据是否已经分离
					if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof ForumViewHolder))
					{
						threadViewHolder = (ForumViewHolder) view.getTag();
					}
					else
					{
						// Forum rows, like info rows, use one layout whatever the list type.
						view = this.inflater.inflate(R.layout.listitem_forum, null);
						threadViewHolder = new ForumViewHolder();
						// 标题
						threadViewHolder.title = (TextView) view.findViewById(R.id.title);
						// 发布人
						threadViewHolder.creator = (TextView) view.findViewById(R.id.Creator);
						// 发布时间
						threadViewHolder.createTime = (TextView) view.findViewById(R.id.CreateTime);
						// 查看
						threadViewHolder.pageView = (TextView) view.findViewById(R.id.PageView);
						// 评论
						threadViewHolder.replyNumber = (TextView) view.findViewById(R.id.ReplyNumber);
						view.setTag(threadViewHolder);
					}
					
					// 显示发布人
					if (!mixedItem.content.forum.creator.equals(""))
					{
					    threadViewHolder.creator.setVisibility(View.VISIBLE);
						threadViewHolder.creator.setText(Html.fromHtml(mixedItem.content.forum.creator));
					}
					else
					{
					    threadViewHolder.creator.setVisibility(View.GONE);
					}
					// 显示发帖时间
					if (!mixedItem.content.forum.createTime.equals(""))
					{
					    threadViewHolder.createTime.setVisibility(View.VISIBLE);
						threadViewHolder.createTime.setText(mixedItem.content.forum.createTime);
					}
					else
					{
					    threadViewHolder.createTime.setVisibility(View.GONE);
					}
					
					// 显示论坛标题
					if (!mixedItem.content.forum.title.equals(""))
					{
					    threadViewHolder.title.setVisibility(View.VISIBLE);
						threadViewHolder.title.setText(Html.fromHtml(mixedItem.content.forum.title));
					}
					else
					{
					    threadViewHolder.title.setVisibility(View.GONE);
					}
					
					// View and reply counts are set on each forum bind with no empty check, each
					// after its label string.
					threadViewHolder.pageView.setText(this.activity.getString(R.string.chack) + mixedItem.content.forum.pageView);
					threadViewHolder.replyNumber.setText(this.activity.getString(R.string.comment) + mixedItem.content.forum.replyNumber);
					
					doPlain = false;
				}
			}
			if (doPlain)
			{
				PlainViewHolder plainViewHolder;
				
				// Logs on every plain bind, reused holder or not.
				AppUtil.printDebug("普通列表 view new");
				// 检查convertView对象和绑定数据是否已经分离
				if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof PlainViewHolder))
				{
					plainViewHolder = (PlainViewHolder) view.getTag();
				}
				else
				{
					// 新生成
					view = this.inflater.inflate(R.layout.listitem, null);
					plainViewHolder = new PlainViewHolder();
					// 标题
					plainViewHolder.title = (TextView) view.findViewById(R.id.title);
					// 图标
					plainViewHolder.icon = (ImageView) view.findViewById(R.id.listicon);
					// 发布时间
					plainViewHolder.addDate = (TextView) view.findViewById(R.id.adddate);
					// 动作按钮
					plainViewHolder.actionButton = (Button) view.findViewById(R.id.actionbtn);
					// 正文
					plainViewHolder.summary = (TextView) view.findViewById(R.id.summary);
					
					// The icon is set to wrap content once, when the holder is made; reused views
					// keep it.
					plainViewHolder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
					plainViewHolder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					view.setTag(plainViewHolder);
				}
				
				// The listitem layout includes a loading indicator, which is hidden on each plain
				// bind.
				view.findViewById(R.id.loading).setVisibility(View.GONE);
				
				// 显示图片
				if (!mixedItem.iconUrl.equals(""))
				{
				    plainViewHolder.icon.setVisibility(View.VISIBLE);
					// Unlike the shop icon, the URL goes to imageDownload unchanged, without
					// getLimitedImageUrl.
					this.activity.imageDownload.loadImage(this.context, mixedItem.iconUrl, plainViewHolder.icon, this.activity.graybmp, 0, 0, null, 0);
				}
				else
				{
				    plainViewHolder.icon.setVisibility(View.GONE);
				}
				
				// 显示标题
				if (!mixedItem.title.equals(""))
				{
				    plainViewHolder.title.setVisibility(View.VISIBLE);
					plainViewHolder.title.setText(Html.fromHtml(mixedItem.title));
				}
				else
				{
				    plainViewHolder.title.setVisibility(View.GONE);
				}
				
				// 显示内容
				if (mixedItem.summary != null && !mixedItem.summary.equals(""))
				{
					plainViewHolder.summary.setText(Html.fromHtml(mixedItem.summary));
					plainViewHolder.summary.setVisibility(View.VISIBLE);
				}
				else
				{
				    plainViewHolder.summary.setVisibility(View.GONE);
				}
				
				// 显示发布时间
				if (mixedItem.addDate != null && !mixedItem.addDate.equals(""))
				{
					plainViewHolder.addDate.setText(Html.fromHtml(mixedItem.addDate));
					plainViewHolder.addDate.setVisibility(View.VISIBLE);
				}
				else
				{
				    plainViewHolder.addDate.setVisibility(View.GONE);
				}
				
				// 显示动作按钮（按非默认动作的数量）
				int itemNum = 0;
				for (int k = 0; k < mixedItem.actions.size(); k++)
				{
					if (!((ActionItem) mixedItem.actions.get(k)).isDefault)
					{
						itemNum++;
					}
				}
				if (itemNum > 1)
				{
				    plainViewHolder.actionButton.setVisibility(View.VISIBLE);
					plainViewHolder.actionButton.setText(">>");
					// The chooser opened here lists every action, default ones too.
					plainViewHolder.actionButton.setOnClickListener(new MoreActionClickListener(this, mixedItem));
				}
				else if (itemNum == 1)
				{
					// Finds the one non-default action counted above; the break stops at it.
					for (int k = 0; k < mixedItem.actions.size(); k++)
					{
						if (!((ActionItem) mixedItem.actions.get(k)).isDefault)
						{
						    plainViewHolder.actionButton.setVisibility(View.VISIBLE);
							plainViewHolder.actionButton.setText(((ActionItem) mixedItem.actions.get(k)).title);
							ActionItem actionItem = (ActionItem) mixedItem.actions.get(k);
							// ItemActionClickListener also gets the entry, so certain action kinds
							// can remove it from the list.
							plainViewHolder.actionButton.setOnClickListener(new ItemActionClickListener(this, actionItem, mixedItem));
							break;
						}
					}
				}
				else
				{
				    plainViewHolder.actionButton.setVisibility(View.GONE);
				}
			}
			// Applies to every layout and resets the base colour, so a row starts in listcolor1
			// whatever state it was recycled in.
			view.setClickable(true);
			// A new touch listener and, below, a new ItemOpenClickListener are attached on each
			// bind, bound to this row's entry.
			view.setOnTouchListener(new MixedItemTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			
			// 单机全列表动作
			view.setOnClickListener(new ItemOpenClickListener(this, mixedItem));
		}
		return view;
	}
}
