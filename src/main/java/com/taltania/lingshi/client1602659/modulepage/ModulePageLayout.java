/*
 * Builds a vertical page of module views from ModulePageData. addModules walks the modules in
 * order, and addModule switches on each type string. For each type it creates one of the nested
 * view classes, attaches one of three adapters (GalleryCItemAdapter, TxtImageCItemAdapter or
 * WeiboWallAdapter) or per-view listeners, and adds the result to this layout. State shared by all
 * modules lives on the layout: the image loader, the grey placeholder bitmap, the colour schema,
 * the screen width used for every size, and the list of carousel scroller threads. Auto carousels
 * each get a thread that keeps stepping them. removeAllViews is the call that ends those threads,
 * so a page must be cleared through it. Every click handler follows one rule: no actions do
 * nothing, several open ContentActivityGroup with the item, and a single one is launched through
 * ActionLauncher.
 */
package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.ImageViewDialogActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.FrameImageView;
import com.taltania.lingshi.client1602659.component.FrameTextView;
import com.taltania.lingshi.client1602659.component.MyGallery;
import com.taltania.lingshi.client1602659.component.MyGridView;
import com.taltania.lingshi.client1602659.component.MyListView;
import com.taltania.lingshi.client1602659.component.PointPageView;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtil;
import unnamed.ColorSchema;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ImageLoader;
import unnamed.JsonObject;
import unnamed.ModulePageData;
import unnamed.ModuleStyle;

/**
 * The body of a module page: one view per module of the page, top to bottom (galleries,
 * channel grids and lists, pictures, texts, jigsaws, a search box, a weibo wall). Used by
 * ModulePageActivity and by the home screen when the home is a module page.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Kept for the nested views, adapters and listeners, which all reach it through their outer
	 * field.
	 */
	Context context;
	/**
	 * Read once in the constructor. Every image and cell size here is computed from it, so modules
	 * already built keep their sizes if the width later changes.
	 */
	int screenWidth;
	/**
	 * One loader for the whole page: every module and adapter passes it the target view, the URL
	 * and graybmp.
	 */
	ImageLoader imageDownloader = new ImageLoader();
	/** Shown in place of a picture until it has loaded. */
	Bitmap graybmp;
	/**
	 * A single schema built with the layout and read by setBGColor, the row stripes, the dividers
	 * and FrameTextView.applyStyle, so all modules of a page share one palette.
	 */
	ColorSchema colorSchema = new ColorSchema();
	/** The carousels' scroller threads; they end when the modules are removed. */
	ArrayList<Thread> scrollers = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
		screenWidth = DensityUtil.getScreenWidth(context);
		// 64 x 64, filled with light grey once and then reused as the placeholder for every image
		// request on the page.
		graybmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		graybmp.eraseColor(Color.LTGRAY);
	}

	/** Removes the modules and ends their carousels' scrollers. */
	@Override
	public void removeAllViews() {
		// Interrupting makes a scroller's sleep throw InterruptedException, on which its run
		// method returns; a thread caught between sleeps finishes its current step first.
		for (Thread scroller : scrollers)
			scroller.interrupt();
		// Emptied so the next page's threads are the only ones listed.
		scrollers.clear();
		super.removeAllViews();
	}

	/**
	 * Adds a view for each module of the page, in order. Returns false when the page gave nothing
	 * to show.
	 */
	public boolean addModules(ModulePageData page) {
		// Each module goes through addModule in list order, so the page shows them top to bottom
		// in the order the data gives.
		for (int i = 0; i < page.modules.size(); i++)
			addModule(page.modules.get(i));
		// Counts direct children, row containers from addCell included. A page whose modules were
		// all unknown, or were all picture or text modules without items, gives false.
		return getChildCount() > 0;
	}

	private void addModule(ModulePageData.Module module) {
		ModuleStyle style = module.style;
		ArrayList items = module.items;
		String type = module.type;
		// Types match by exact, case-sensitive comparison; a name that matches none reaches the
		// debug log at the end and adds no view.
		if (type.equals("CarouselsAuto")) {
			CarouselsAuto auto = new CarouselsAuto(this, context);
			// GALLERYTYPE_AUTO keeps per-item titles unless hideTitle is set. The listener indexes
			// the same items list the adapter shows, so positions line up.
			auto.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, style));
			auto.gallery.setOnItemClickListener(new ItemClick(this, items));
			addView(auto);
			// Each auto carousel gets its own thread. It is listed before it starts, so
			// removeAllViews can always find and interrupt it.
			Thread scroller = new Thread(new CarouselsAutoScroller(this, auto, items, style));
			scrollers.add(scroller);
			scroller.start();
		} else if (type.equals("CarouselsManual")) {
			CarouselsManual manual = new CarouselsManual(this, context);
			// CarouselsManual keeps its gallery private, so the gallery is looked up again by the
			// same id in the inflated layout.
			MyGallery gallery = (MyGallery) manual.findViewById(R.id.modulegallery_gallery);
			gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			gallery.setOnItemClickListener(new ItemClick(this, items));
			addView(manual);
		} else if (type.equals("SingleCarousels_Dot")) {
			SingleCarousels_Dot dot = new SingleCarousels_Dot(this, context);
			dot.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_DOT, style));
			dot.gallery.setOnItemClickListener(new ItemClick(this, items));
			// Each selection change, whether by hand or by the scroller's posted steps, moves the
			// lit dot to the gallery position.
			dot.gallery.setOnItemSelectedListener(new DotSelection(this, dot));
			// One dot per item; an empty module draws no dots.
			dot.pageView.setPageCount(items.size());
			addView(dot);
			Thread scroller = new Thread(new DotScroller(this, dot, items));
			scrollers.add(scroller);
			scroller.start();
		} else if (type.equals("Channelnavigate_H")) {
			Channelnavigate_H channels = new Channelnavigate_H(this, context);
			// A column count of 0 or less keeps the column number the grid's layout defines, while
			// the adapter then sizes each picture to the full screen width.
			if (style.columnCount > 0)
				channels.grid.setNumColumns(style.columnCount);
			// The same adapter type as the manual carousel, so grid cells are sized by columnCount
			// and imageRatio and titled unless hideTitle.
			channels.grid.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			channels.grid.setOnItemClickListener(new ItemClick(this, items));
			addView(channels);
		} else if (type.equals("Channelnavigate_V")) {
			Channelnavigate_V channels = new Channelnavigate_V(this, context);
			// The rows set their own click and touch listeners in TxtImageCItemAdapter, so no item
			// listener is set on the list.
			channels.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			addView(channels);
		} else if (type.equals("ImagetxtSummary")) {
			ImagetxtSummary summaries = new ImagetxtSummary(this, context);
			// The same adapter and list layout as Channelnavigate_V; only the wrapper type
			// differs.
			summaries.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			addView(summaries);
		} else if (type.equals("ImageLink") || type.equals("ImageTitle")) {
			// The adapter only sizes the pictures here: screen width over the columns, height by ratio.
			GalleryCItemAdapter sizes = new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			// One cell per item; the loop index decides in addCell which row the cell joins.
			for (int i = 0; i < items.size(); i++) {
				FeedItem item = (FeedItem) items.get(i);
				FrameImageView image;
				LinearLayout cell;
				if (type.equals("ImageLink")) {
					ImageLink link = new ImageLink(this, context);
					image = link.image;
					image.setOnClickListener(new ImageLinkClick(this, item));
					cell = link;
				} else {
					ImageTitle title = new ImageTitle(this, context);
					image = title.image;
					// fromHtml followed by toString strips the markup, since FrameImageView draws
					// plain text on its band. With hideTitle the title stays empty and no band is
					// drawn.
					if (!style.hideTitle)
						image.setTitle(Html.fromHtml(item.title).toString());
					image.setOnClickListener(new ImageTitleClick(this, item));
					cell = title;
				}
				// Only the height is set on the picture's own layout params; the width comes from
				// addCell, which sizes the wrapping cell.
				image.getLayoutParams().height = sizes.getImageHeight();
				// Items with an empty image URL start no download and keep whatever the layout
				// shows. Otherwise the URL is built with the computed width and height: 720 px in
				// 3 columns with ratio 2 passes 240 and 180.
				if (!item.imageUrl.equals(""))
					imageDownloader.loadImage(context, AppUtil.getLimitedImageUrl(context, item.imageUrl, sizes.getImageWidth(), sizes.getImageHeight()), image, graybmp, 0, 0, null, 0);
				// With columnCount 0 or 1 each picture is added to the page alone; with 3, items 0
				// to 2 share the first row.
				addCell(cell, i, style.columnCount, sizes.getImageWidth());
			}
		} else if (type.equals("TextLabel") || type.equals("TextLink") || type.equals("TextTitle")) {
			for (int i = 0; i < items.size(); i++) {
				FeedItem item = (FeedItem) items.get(i);
				FrameTextView text;
				LinearLayout cell;
				if (type.equals("TextLabel")) {
					// i % 2 == 1 marks positions 1, 3, 5 and so on, which TextLabel shows with the
					// alternate text colour and FrameTextView's mode 1.
					TextLabel label = new TextLabel(this, context, style, i % 2 == 1);
					text = label.text;
					text.setText(Html.fromHtml(item.title));
					cell = label;
				} else if (type.equals("TextLink")) {
					TextLink link = new TextLink(this, context);
					text = link.text;
					// The underline tag is added before parsing, so it also wraps any markup
					// inside the title.
					text.setText(Html.fromHtml("<u>" + item.title + "</u>"));
					text.setTextColor(style.textColor);
					cell = link;
				} else {
					TextTitle title = new TextTitle(this, context);
					text = title.text;
					// Bold and 18 sp set the title apart from labels, which TextLabel fixes at 15
					// sp.
					text.setText(Html.fromHtml("<b>" + item.title + "</b>"));
					text.setTextColor(style.textColor);
					text.setTextSize(18.0F);
					cell = title;
				}
				text.setOnClickListener(new TextClick(this, item));
				// Only display modes above 1 put text cells side by side; WRAP_CONTENT lets
				// TextLabel's computed width decide each cell's size.
				addCell(cell, i, style.displayMode > 1 ? style.columnCount : 1, LayoutParams.WRAP_CONTENT);
			}
		} else if (type.equals("Jigsaw")) {
			// module.layout is a layout name, turned into a resource id in Jigsaw's constructor.
			Jigsaw jigsaw = new Jigsaw(this, context, module.layout);
			// The layout's pictures, in order, show the items in order.
			ArrayList<ImageView> images = new ArrayList<ImageView>();
			// findImages walks the tree depth first, so pictures are paired with items in the
			// order they appear in the layout.
			findImages(jigsaw.view, images);
			// The loop stops at the shorter list: spare pictures keep their layout content and get
			// no click, and spare items are not shown.
			for (int i = 0; i < images.size() && i < items.size(); i++) {
				FeedItem item = (FeedItem) items.get(i);
				// Each picture's URL is built for the whole block, screen width by five eighths of
				// it, whatever the picture's own size in the layout.
				if (!item.imageUrl.equals(""))
					imageDownloader.loadImage(context, AppUtil.getLimitedImageUrl(context, item.imageUrl, screenWidth, 5 * screenWidth / 8), images.get(i), graybmp, 0, 0, null, 0);
				// The same action rule as the picture modules; the listener is set even when the
				// item has no image.
				images.get(i).setOnClickListener(new ImageLinkClick(this, item));
			}
			addView(jigsaw);
		} else if (type.equals("Search")) {
			Search search = new Search(this, context);
			// The listener reads the box's text only when the button is pressed, not when the
			// module is built.
			search.button.setOnClickListener(new SearchClick(this, search, style));
			addView(search);
		} else if (type.equals("WeiboWall")) {
			WeiboWall wall = new WeiboWall(this, context);
			// Each row picks its own layout from its item in WeiboWallAdapter.
			wall.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
			addView(wall);
		} else {
			AppUtil.logDebug("AppDebug", "unknown module " + type);
		}
	}

	/** Puts cells side by side, columns to a row; one column adds them to the page as they are. */
	private void addCell(View cell, int index, int columns, int width) {
		// With 0 or 1 columns the width argument is ignored and the cell keeps its own layout
		// params.
		if (columns <= 1) {
			addView(cell);
			return;
		}
		// A new row starts at each multiple of columns: with 3 columns, items 0, 3 and 6 open
		// rows, and items 1 and 2 join the row item 0 opened. The cell is then added to the last
		// child, so nothing else may be added to the layout between two cells of one module.
		if (index % columns == 0) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(HORIZONTAL);
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		((LinearLayout) getChildAt(getChildCount() - 1)).addView(cell, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * A preorder search: an ImageView is collected and not searched further, and only ViewGroups
	 * are descended, children in index order.
	 */
	private static void findImages(View view, ArrayList<ImageView> images) {
		if (view instanceof ImageView)
			images.add((ImageView) view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				findImages(((ViewGroup) view).getChildAt(i), images);
	}

	/**
	 * Paints a module view's background for its style (0 none, 1-7 the colour schema's; rows of 8
	 * and 9 are coloured by the caller) and returns the text colour that reads on it.
	 */
	int setBGColor(View view, int backgroundStyle) {
		// Style 0 turns the background transparent and then falls through to return the schema's
		// default text colour.
		if (backgroundStyle == 0)
			view.setBackgroundColor(Color.TRANSPARENT);
		// textColors is read with the bound checked only against backgrounds, so it must be at
		// least as long. Styles 8, 9 and any index past the table paint nothing here and return
		// the default text colour.
		if (backgroundStyle > 0 && backgroundStyle < colorSchema.backgrounds.length) {
			view.setBackgroundColor(colorSchema.backgrounds[backgroundStyle]);
			return colorSchema.textColors[backgroundStyle];
		}
		return colorSchema.textColor;
	}

	/**
	 * The rows of a weibo wall: a weibo status (listitemfull_weibo), a forum topic, goods or a
	 * plain item (listitem). A tap runs the item's actions; the avatar and pictures open the image
	 * viewer.
	 */
	static class WeiboWallAdapter extends BaseAdapter {
		/**
		 * Type numbers must stay within 0 to getViewTypeCount() - 1. ListView pools rows per type,
		 * so a convertView passed to one of the row builders always comes from that same builder
		 * and carries its holder class.
		 */
		private static final int ROW_WEIBO = 0;
		private static final int ROW_FORUM = 1;
		private static final int ROW_TAOBAO = 2;
		private static final int ROW_DEFAULT = 3;
		final ModulePageLayout outer;
		Context context;
		ModuleStyle moduleStyle;
		private ArrayList mData;
		private LayoutInflater mInflater;

		WeiboWallAdapter(ModulePageLayout outer, Context context, ArrayList data, ModuleStyle moduleStyle) {
			this.outer = outer;
			this.context = context;
			this.mData = data;
			this.moduleStyle = moduleStyle;
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem(int position) {
			return mData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 4;
		}

		@Override
		public int getItemViewType(int position) {
			// A weibo payload wins; otherwise the link type picks forum or goods. For items
			// without weibo, link must not be null.
			FeedItem item = (FeedItem) mData.get(position);
			if (item.weibo != null)
				return ROW_WEIBO;
			// Every other link type, content links included, gets the plain row.
			if (item.link.type == FeedItem.LINK_FORUM)
				return ROW_FORUM;
			if (item.link.type == FeedItem.LINK_GOODS)
				return ROW_TAOBAO;
			return ROW_DEFAULT;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			FeedItem item = (FeedItem) mData.get(position);
			// Each builder gets a recycled row of its own type, or null, and returns the row to
			// show.
			switch (getItemViewType(position)) {
			case ROW_WEIBO:
				convertView = weiboRow(item, convertView);
				break;
			case ROW_FORUM:
				convertView = forumRow(item, convertView);
				break;
			case ROW_TAOBAO:
				convertView = taobaoRow(item, convertView);
				break;
			default:
				convertView = defaultRow(item, convertView);
				break;
			}
			// The base colour is painted first; styles 8 and 9 then override it with a stripe
			// chosen by position, so position 3 in style 8 ends on rowColorOdd.
			outer.setBGColor(convertView, moduleStyle.backgroundStyle);
			if (moduleStyle.backgroundStyle == 8)
				convertView.setBackgroundColor(position % 2 == 0 ? outer.colorSchema.rowColorEven : outer.colorSchema.rowColorOdd);
			else if (moduleStyle.backgroundStyle == 9)
				convertView.setBackgroundColor(position % 2 == 0 ? outer.colorSchema.altRowColorEven : outer.colorSchema.altRowColorOdd);
			convertView.setClickable(true);
			// Both listeners are rebuilt on every bind so a reused row carries the position and
			// item it now shows.
			convertView.setOnTouchListener(new RowTouch(this, position));
			convertView.setOnClickListener(new RowClick(this, item));
			return convertView;
		}

		private View weiboRow(FeedItem item, View row) {
			weiboViewHolder holder;
			if (row == null) {
				// Inflating with a null parent drops the root's layout params; the list supplies
				// its own when it adds the row.
				row = mInflater.inflate(R.layout.listitemfull_weibo, null);
				holder = new weiboViewHolder(this);
				holder.Avatar = (ImageView) row.findViewById(R.id.Avatar);
				holder.Name = (TextView) row.findViewById(R.id.Name);
				holder.Content = (TextView) row.findViewById(R.id.Content);
				holder.Picture = (ImageView) row.findViewById(R.id.Picture);
				holder.reTweetlayout = (RelativeLayout) row.findViewById(R.id.reTweet);
				holder.reTweetName = (TextView) row.findViewById(R.id.reTweetName);
				holder.reTweetContent = (TextView) row.findViewById(R.id.reTweetContent);
				holder.reTweetPicture = (ImageView) row.findViewById(R.id.reTweetPicture);
				holder.CreateTime = (TextView) row.findViewById(R.id.CreateTime);
				holder.ForwardNumber = (TextView) row.findViewById(R.id.ForwardNumber);
				holder.CommentNumber = (TextView) row.findViewById(R.id.CommentNumber);
				row.setTag(holder);
			} else {
				holder = (weiboViewHolder) row.getTag();
			}
			// The weibo row reads item.weibo, its user and its status without null checks.
			FeedItem.Status status = item.weibo.status;
			// Avatars are requested at 40 dp square, converted to pixels for this screen.
			int avatarSize = DensityUtil.dipToPx(context, 40.0F);
			holder.Name.setText(Html.fromHtml(item.weibo.user.name));
			holder.Content.setText(Html.fromHtml(status.text));
			holder.CreateTime.setText(Html.fromHtml(status.createTime));
			// The count is appended straight after the label text, with no separator.
			holder.ForwardNumber.setText(context.getString(R.string.forward) + status.forwardNumber);
			holder.CommentNumber.setText(context.getString(R.string.comment) + status.commentNumber);
			// An empty avatar shows graybmp and removes the click listener, since a reused row may
			// still hold one from another item.
			if (!item.weibo.user.avatar.equals("")) {
				outer.imageDownloader.loadImage(context, AppUtil.getLimitedImageUrl(context, item.weibo.user.avatar, avatarSize, avatarSize), holder.Avatar, outer.graybmp, 0, 0, null, 0);
				holder.Avatar.setOnClickListener(new AvatarClick(this, item));
			} else {
				holder.Avatar.setImageBitmap(outer.graybmp);
				holder.Avatar.setOnClickListener(null);
			}
			// The picture's URL is built with a third of the screen width as its size, and the
			// view is hidden when the status has no picture.
			if (!status.picture.equals("")) {
				holder.Picture.setVisibility(View.VISIBLE);
				outer.imageDownloader.loadImage(context, AppUtil.getImageUrl(context, status.picture, outer.screenWidth / 3), holder.Picture, outer.graybmp, 0, 0, null, 0);
				holder.Picture.setOnClickListener(new PictureClick(this, item));
			} else {
				holder.Picture.setVisibility(View.GONE);
			}
			// Visibility is set on every branch because rows are reused: a row that showed a
			// retweet must hide the block when the next status has none.
			if (status.retweetedStatus != null) {
				holder.reTweetlayout.setVisibility(View.VISIBLE);
				holder.reTweetName.setText(Html.fromHtml(status.retweetedStatus.userName + ":"));
				holder.reTweetContent.setText(Html.fromHtml(status.retweetedStatus.text));
				// The retweeted picture follows the same rule and size as the main picture.
				if (!status.retweetedStatus.picture.equals("")) {
					holder.reTweetPicture.setVisibility(View.VISIBLE);
					outer.imageDownloader.loadImage(context, AppUtil.getImageUrl(context, status.retweetedStatus.picture, outer.screenWidth / 3), holder.reTweetPicture, outer.graybmp, 0, 0, null, 0);
					holder.reTweetPicture.setOnClickListener(new RetweetPictureClick(this, item));
				} else {
					holder.reTweetPicture.setVisibility(View.GONE);
				}
			} else {
				holder.reTweetlayout.setVisibility(View.GONE);
			}
			return row;
		}

		private View forumRow(FeedItem item, View row) {
			forumViewHolder holder;
			if (row == null) {
				// Forum, goods and default rows share listitem; forum rows show summary and date,
				// goods rows only the summary.
				row = listRow();
				holder = new forumViewHolder(this);
				holder.image = (ImageView) row.findViewById(R.id.listicon);
				holder.title = (TextView) row.findViewById(R.id.title);
				holder.content = (TextView) row.findViewById(R.id.summary);
				holder.date = (TextView) row.findViewById(R.id.adddate);
				row.setTag(holder);
			} else {
				holder = (forumViewHolder) row.getTag();
			}
			holder.title.setText(Html.fromHtml(item.title));
			// Summary and date go through setText, which hides either one when it is empty.
			setText(holder.content, item.summary);
			setText(holder.date, item.addDate);
			setIcon(holder.image, item.imageUrl);
			return row;
		}

		private View taobaoRow(FeedItem item, View row) {
			taobaoViewHolder holder;
			if (row == null) {
				row = listRow();
				holder = new taobaoViewHolder(this);
				holder.image = (ImageView) row.findViewById(R.id.listicon);
				holder.title = (TextView) row.findViewById(R.id.title);
				holder.summary = (TextView) row.findViewById(R.id.summary);
				row.setTag(holder);
			} else {
				holder = (taobaoViewHolder) row.getTag();
			}
			holder.title.setText(Html.fromHtml(item.title));
			setText(holder.summary, item.summary);
			setIcon(holder.image, item.imageUrl);
			return row;
		}

		private View defaultRow(FeedItem item, View row) {
			defaultViewHolder holder;
			if (row == null) {
				row = listRow();
				holder = new defaultViewHolder(this);
				holder.image = (ImageView) row.findViewById(R.id.listicon);
				holder.title = (TextView) row.findViewById(R.id.title);
				// Hidden once at inflation; rows are pooled by type, so a reused default row still
				// has the summary hidden. The date view is left as the layout defines it.
				row.findViewById(R.id.summary).setVisibility(View.GONE);
				row.setTag(holder);
			} else {
				holder = (defaultViewHolder) row.getTag();
			}
			holder.title.setText(Html.fromHtml(item.title));
			setIcon(holder.image, item.imageUrl);
			return row;
		}

		private View listRow() {
			View row = mInflater.inflate(R.layout.listitem, null);
			// The loading indicator inside listitem is hidden as soon as a row is made, for all
			// three list-row types.
			row.findViewById(R.id.loading).setVisibility(View.GONE);
			return row;
		}

		private static void setText(TextView view, String text) {
			// An empty string hides the view, and the text is set either way; a null text would
			// fail at equals.
			view.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
			view.setText(Html.fromHtml(text));
		}

		private void setIcon(ImageView view, String url) {
			// An empty URL hides the icon and starts no download.
			if (url.equals("")) {
				view.setVisibility(View.GONE);
				return;
			}
			// 48 dp square in the view, and the same pixel size passed to getImageUrl. The layout
			// params listitem gave the icon are changed in place.
			int size = DensityUtil.dipToPx(context, 48.0F);
			view.setVisibility(View.VISIBLE);
			view.getLayoutParams().width = size;
			view.getLayoutParams().height = size;
			outer.imageDownloader.loadImage(context, AppUtil.getImageUrl(context, url, size), view, outer.graybmp, 0, 0, null, 0);
		}

static class RetweetPictureClick
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;

  RetweetPictureClick(WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  /**
   * Opens the retweeted status's original picture; weibo, status and retweetedStatus must all be
   * non-null or this throws.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    // Passes originalPicture, while the row itself showed retweetedStatus.picture.
    localIntent.putExtra("SourceID", this.item.weibo.status.retweetedStatus.originalPicture);
    this.adapter.context.startActivity(localIntent);
  }
}
static class PictureClick
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;

  PictureClick(WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  /**
   * Opens the status picture in ImageViewDialogActivity; weibo and status must be non-null or this
   * throws.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    // The raw picture URL goes as SourceID, while the row showed it through getImageUrl at a third
    // of the screen width.
    localIntent.putExtra("SourceID", this.item.weibo.status.picture);
    this.adapter.context.startActivity(localIntent);
  }
}
static class AvatarClick
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;

  AvatarClick(WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  /**
   * Opens the user's avatar in ImageViewDialogActivity; weibo and user must be non-null or this
   * throws.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    // The raw avatar URL, without the 40 dp size the row asks for.
    localIntent.putExtra("SourceID", this.item.weibo.user.avatar);
    this.adapter.context.startActivity(localIntent);
  }
}
/**
 * Touch highlight for one row; position is fixed when the listener is built.
 */
static class RowTouch
  implements View.OnTouchListener
{
  final WeiboWallAdapter adapter;
  final int position;

  RowTouch(WeiboWallAdapter paramWeiboWallAdapter, int paramInt)
  {
    this.adapter = paramWeiboWallAdapter;
    this.position = paramInt;
  }

  /**
   * Returning false lets the view's own touch handling go on, so click listeners still fire.
   */
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // 0 = ACTION_DOWN, 2 = ACTION_MOVE
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      // Down paints the pressed colour, and ACTION_MOVE leaves it in place while the finger stays
      // down.
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitempressColor));
    }
    else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
    {
      // Up, cancel and other non-move actions restore the resting background; style 0 skips the
      // unpressed color.
      if (this.adapter.moduleStyle.backgroundStyle != 0)
        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitemunpressColor));
      // Runs after the unpressed colour, so styles 1 to 7 end on their schema colour and style 0
      // ends transparent. Only styles past the schema's table, other than 8 and 9, keep the
      // unpressed colour.
      this.adapter.outer.setBGColor(paramView, this.adapter.moduleStyle.backgroundStyle);
      // styles 8 and 9 alternate the row colors
      if (this.adapter.moduleStyle.backgroundStyle > 7)
      {
        // Parity rule uses the stored position, so even and odd rows get their own colors.
        if (this.adapter.moduleStyle.backgroundStyle == 8)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorOdd);
        }
        else if (this.adapter.moduleStyle.backgroundStyle == 9)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorOdd);
        }
      }
    }
    return false;
  }
}
/**
 * Click handler for one feed item's actions.
 */
static class RowClick implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;

  RowClick(WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  @Override
  public void onClick(View paramView)
  {
    // A null or empty actions list makes the click do nothing.
    if ((item.actions != null) && (item.actions.size() > 0))
    {
      // prefer the action flagged as default, else the first one
      ActionItem localActionItem = (ActionItem)item.actions.get(0);
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).isDefault)
        {
          localActionItem = (ActionItem)item.actions.get(i);
          break;
        }
      }
      // With several actions the whole item goes to ContentActivityGroup under "mitem"; only a
      // single action launches directly.
      if (item.actions.size() > 1)
      {
        Intent localIntent = new Intent(adapter.context, ContentActivityGroup.class);
        localIntent.putExtra("mitem", item);
        adapter.context.startActivity(localIntent);
        return;
      }
      if ((item.actions.size() == 1) && (localActionItem != null))
        ActionLauncher.launchAction(adapter.context, localActionItem);
    }
  }
}
/**
 * Caches the image and title views of a row for reuse.
 */
static class defaultViewHolder
{
  ImageView image;
  TextView title;
  final WeiboWallAdapter adapter;

  defaultViewHolder(WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
/**
 * Caches the title, content, date and image views of a row for reuse.
 */
static class forumViewHolder
{
  TextView content;
  TextView date;
  ImageView image;
  TextView title;
  final WeiboWallAdapter adapter;

  forumViewHolder(WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
/**
 * Caches the image, title and summary views of a row for reuse.
 */
static class taobaoViewHolder
{
  ImageView image;
  TextView summary;
  TextView title;
  final WeiboWallAdapter adapter;

  taobaoViewHolder(WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
/**
 * Caches the views of a weibo row, including the reTweet fields, so a reused row skips view
 * lookups.
 */
static class weiboViewHolder
{
  ImageView Avatar;
  TextView CommentNumber;
  TextView Content;
  TextView CreateTime;
  TextView ForwardNumber;
  TextView Name;
  ImageView Picture;
  TextView reTweetContent;
  TextView reTweetName;
  ImageView reTweetPicture;
  RelativeLayout reTweetlayout;
  final WeiboWallAdapter adapter;

  weiboViewHolder(WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
	}

/**
 * Endless auto-scroll loop for a CarouselsAuto: no break or return, so every start adds another
 * loop that ticks for good.
 */
static class CarouselsAutoScroller
  implements Runnable
{
  final ModulePageLayout outer;
  final CarouselsAuto carousel;
  final ArrayList mitems;
  final ModuleStyle moduleStyle;

  CarouselsAutoScroller(ModulePageLayout layout, CarouselsAuto carouselsAuto, ArrayList mitems, ModuleStyle moduleStyle)
  {
    this.outer = layout;
    this.carousel = carouselsAuto;
    this.mitems = mitems;
    this.moduleStyle = moduleStyle;
  }

  public void run()
  {
    // Moves the carousel every three seconds and turns around at either end, until interrupted
    while (true)
    {
      try
      {
        // The loop sleeps before each step, so the first move comes three seconds after the module
        // is added.
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // Interrupted when the modules are removed: the carousel is gone.
        return;
      }
      // flag is read and written only on this thread, while the gallery's position changes on the
      // UI thread.
      if (this.carousel.flag)
      {
        // scrollToPrevious only posts the move, so the position read next can still be the one
        // from before this step.
        this.carousel.gallery.scrollToPrevious();
        // Position is read after the scroll, so the direction flips on the step that reaches
        // position 0.
        if (this.carousel.gallery.getSelectedItemPosition() <= 0)
          this.carousel.flag = (!this.carousel.flag);
        continue;
      }
      // With one column and 5 items, the forward direction turns when position 4 is read.
      // columnCount 1 or less subtracts nothing, so only counts of 2 or more turn earlier.
      this.carousel.gallery.scrollToNext();
      // With more than one column, the last columns items are already on screen, so it turns
      // earlier: 10 items in 3 columns turn at 6.
      if (this.carousel.gallery.getSelectedItemPosition() >= -1 + this.mitems.size() - (1 < this.moduleStyle.columnCount ? this.moduleStyle.columnCount : 0))
        this.carousel.flag = (!this.carousel.flag);
    }
  }
}

/**
 * Click handler for one feed item view; a null or empty action list ignores the click.
 */
static class ImageLinkClick
  implements View.OnClickListener
{
  final ModulePageLayout outer;
  final FeedItem item;

  ImageLinkClick(ModulePageLayout layout, FeedItem item)
  {
    this.outer = layout;
    this.item = item;
  }

  public void onClick(View view)
  {
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)this.item.actions.get(0);
      for (int i = 0; i < this.item.actions.size(); i++)
      {
        if (((ActionItem)this.item.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)this.item.actions.get(i);
          break;
        }
      }
      // Several actions open ContentActivityGroup with the whole item under "mitem", and the
      // default picked above is not launched here.
      if (this.item.actions.size() > 1)
      {
        // The item goes under the key mitem, the same key every click handler in this file uses
        // for ContentActivityGroup.
        Intent intent = new Intent(this.outer.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.item);
        this.outer.context.startActivity(intent);
        return;
      }
      // Only a single action is launched directly.
      if ((this.item.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction(this.outer.context, actionItem);
    }
  }
}

static class SearchClick
  implements View.OnClickListener
{
  final ModulePageLayout outer;
  final Search search;
  final ModuleStyle moduleStyle;

  SearchClick(ModulePageLayout layout, Search search, ModuleStyle moduleStyle)
  {
    this.outer = layout;
    this.search = search;
    this.moduleStyle = moduleStyle;
  }

  public void onClick(View view)
  {
    try
    {
      // The query is read when the button is pressed; an empty box encodes to an empty string and
      // still launches.
      String str = this.search.text.getText().toString();
      // The typed text is URL-encoded, then put in place of {zhuiword}; the result must parse as
      // action JSON.
      JsonObject jsonObject = new JsonObject(this.moduleStyle.searchUrl.replace("{zhuiword}", URLEncoder.encode(str)));
      // Launched the same way as a tapped item's single action, through ActionLauncher with the
      // layout's context.
      ActionItem actionItem = new ActionItem(jsonObject);
      ActionLauncher.launchAction(this.outer.context, actionItem);
      return;
    }
    catch (Exception e)
    {
      // Any failure, a JSON parse error included, is only printed and no action starts.
      e.printStackTrace();
    }
  }
}

/**
 * Keeps the dot indicator on the selected gallery position; losing the selection leaves the dots
 * unchanged.
 */
static class DotSelection
  implements AdapterView.OnItemSelectedListener
{
  final ModulePageLayout outer;
  final SingleCarousels_Dot singleCarousels_Dot;

  DotSelection(ModulePageLayout layout, SingleCarousels_Dot singleCarousels_Dot)
  {
    this.outer = layout;
    this.singleCarousels_Dot = singleCarousels_Dot;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Runs on the UI thread after each selection change, including those made by DotScroller's
    // posted steps.
    this.singleCarousels_Dot.movePoint(position);
  }

  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}

/**
 * Item click handler whose position indexes mitems directly, so the adapter must show mitems in
 * that same order.
 */
static class ItemClick
  implements AdapterView.OnItemClickListener
{
  final ModulePageLayout outer;
  final ArrayList mitems;

  ItemClick(ModulePageLayout layout, ArrayList mitems)
  {
    this.outer = layout;
    this.mitems = mitems;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Items whose action list is null or empty ignore the click.
    if ((((FeedItem)this.mitems.get(position)).actions != null) && (((FeedItem)this.mitems.get(position)).actions.size() > 0))
    {
      // The item is fetched by position from mitems, the same list the gallery or grid adapter was
      // built with in addModule.
      FeedItem feedItem = (FeedItem)this.mitems.get(position);
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)feedItem.actions.get(0);
      for (int i = 0; i < feedItem.actions.size(); i++)
      {
        if (((ActionItem)feedItem.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)feedItem.actions.get(i);
          break;
        }
      }
      // Several actions open ContentActivityGroup with the whole item as "mitem"; only a lone
      // action is launched directly.
      if (feedItem.actions.size() > 1)
      {
        Intent intent = new Intent(this.outer.context, ContentActivityGroup.class);
        intent.putExtra("mitem", feedItem);
        this.outer.context.startActivity(intent);
        return;
      }
      if ((feedItem.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction(this.outer.context, actionItem);
    }
  }
}

/**
 * Endless auto-scroll loop for a SingleCarousels_Dot, with no exit.
 */
static class DotScroller
  implements Runnable
{
  final ModulePageLayout outer;
  final SingleCarousels_Dot carousel;
  final ArrayList mitems;

  DotScroller(ModulePageLayout layout, SingleCarousels_Dot singleCarousels_Dot, ArrayList mitems)
  {
    this.outer = layout;
    this.carousel = singleCarousels_Dot;
    this.mitems = mitems;
  }

  public void run()
  {
    // Moves the carousel every three seconds and turns around at either end, until interrupted
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // Interruption from removeAllViews ends the thread during its sleep.
        return;
      }
      // Read before the scroll, so the flip happens on the step that starts at an end, e.g. at
      // position 4 of 5 items, or at 0.
      int position = this.carousel.gallery.getSelectedItemPosition();
      // flag starts true, so the first tick reads position 0, asks for a step back that MyGallery
      // drops, and turns forward.
      if (this.carousel.flag)
      {
        this.carousel.gallery.scrollToPrevious();
        if (position <= 0)
          this.carousel.flag = (!this.carousel.flag);
        continue;
      }
      this.carousel.gallery.scrollToNext();
      // A forward request made at the last position is dropped by MyGallery's bounds check, so the
      // carousel rests one extra tick at each end before turning. With 5 items, the positions
      // after each tick run 0, 1, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1.
      if (position >= -1 + this.mitems.size())
        this.carousel.flag = (!this.carousel.flag);
    }
  }
}

/**
 * Click handler for one feed item view; it does nothing when actions is null or empty.
 */
static class ImageTitleClick
  implements View.OnClickListener
{
  final ModulePageLayout outer;
  final FeedItem item;

  ImageTitleClick(ModulePageLayout layout, FeedItem item)
  {
    this.outer = layout;
    this.item = item;
  }

  public void onClick(View view)
  {
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)this.item.actions.get(0);
      for (int i = 0; i < this.item.actions.size(); i++)
      {
        if (((ActionItem)this.item.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)this.item.actions.get(i);
          break;
        }
      }
      // More than one action opens ContentActivityGroup with the item as "mitem" and leaves the
      // chosen default unused.
      if (this.item.actions.size() > 1)
      {
        Intent intent = new Intent(this.outer.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.item);
        this.outer.context.startActivity(intent);
        return;
      }
      // Only a lone action launches directly.
      if ((this.item.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction(this.outer.context, actionItem);
    }
  }
}

/**
 * Click handler for a feed item; null or empty actions make the click do nothing.
 */
static class TextClick
  implements View.OnClickListener
{
  final ModulePageLayout outer;
  final FeedItem item;

  TextClick(ModulePageLayout layout, FeedItem item)
  {
    this.outer = layout;
    this.item = item;
  }

  public void onClick(View view)
  {
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)this.item.actions.get(0);
      for (int i = 0; i < this.item.actions.size(); i++)
      {
        if (((ActionItem)this.item.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)this.item.actions.get(i);
          break;
        }
      }
      // With several actions the whole item goes to ContentActivityGroup as "mitem"; the default
      // found above is not launched.
      if (this.item.actions.size() > 1)
      {
        Intent intent = new Intent(this.outer.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.item);
        this.outer.context.startActivity(intent);
        return;
      }
      // A single action is launched at once.
      if ((this.item.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction(this.outer.context, actionItem);
    }
  }
}

/**
 * Auto-scrolling gallery; flag starts true, which makes CarouselsAutoScroller step backwards first.
 */
static class CarouselsAuto extends LinearLayout
{
  final ModulePageLayout outer;
  private RelativeLayout layout;
  boolean flag = true;
  MyGallery gallery;

  public CarouselsAuto(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.outer = pageLayout;
    // module_gallery is shared by all three carousel types; each keeps the parts it uses and hides
    // the rest.
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    this.layout = ((RelativeLayout)findViewById(R.id.arrowlayout));
    // The arrow bar is GONE, and spacing -1 makes neighbouring images overlap by one pixel.
    this.layout.setVisibility(View.GONE);
    this.gallery.setSpacing(-1);
  }
}

/**
 * Gallery scrolled by hand only: no direction flag and no scroll loop.
 */
static class CarouselsManual extends LinearLayout
{
  final ModulePageLayout outer;
  private MyGallery gallery;

  public CarouselsManual(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_gallery, this);
    // The arrow bar keeps the visibility module_gallery gives it, unlike the auto and dot
    // carousels, which hide it.
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    // Zero spacing places images edge to edge.
    this.gallery.setSpacing(0);
  }
}

/**
 * Wraps module_gird; grid is null if that layout lacks modulegrid_grid.
 */
static class Channelnavigate_H extends LinearLayout
{
  final ModulePageLayout outer;
  MyGridView grid;

  public Channelnavigate_H(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_gird, this);
    // A MyGridView, so the grid grows to all its rows inside the page's scroll view.
    this.grid = ((MyGridView)findViewById(R.id.modulegrid_grid));
  }
}

/**
 * Wraps module_list; list is null if that layout lacks modulelist_list.
 */
static class Channelnavigate_V extends LinearLayout
{
  final ModulePageLayout outer;
  MyListView list;

  public Channelnavigate_V(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_list, this);
    // A MyListView for the same reason: the list is as tall as its rows and the page scrolls.
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}

/**
 * Gallery adapter; one image size is computed in the constructor and applied to every item view.
 */
static class GalleryCItemAdapter extends BaseAdapter
{
  /**
   * galleryType decides the title in getView: type 2 always hides it.
   */
  public static final int GALLERYTYPE_AUTO = 1;
  public static final int GALLERYTYPE_DOT = 2;
  /**
   * Handled like NORMAL and AUTO when a view is inflated, but the per-item title code in getView
   * only runs for types 0 and 1.
   */
  public static final int GALLERYTYPE_NEW = 3;
  public static final int GALLERYTYPE_NORMAL = 0;
  final ModulePageLayout outer;
  private ArrayList mData;
  private LayoutInflater mInflater;
  private int galleryType = 0;
  private int imageWidth;
  private int imageHeight;
  private Context context;
  private ModuleStyle moduleStyle;

  GalleryCItemAdapter(ModulePageLayout layout, Context context, ArrayList data, int galleryType, ModuleStyle moduleStyle)
  {
    this.outer = layout;
    this.mData = data;
    this.context = context;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // Sizes are fixed here for the adapter's life and also read by addModule; 720 px over 7
    // columns gives 102 px each, and the remainder is dropped.
    this.moduleStyle = moduleStyle;
    // Zero or fewer columns give one full-width image; 720 px over 3 columns gives 240 px each.
    if (this.moduleStyle.columnCount > 0)
      this.imageWidth = (layout.screenWidth / this.moduleStyle.columnCount);
    else
      this.imageWidth = layout.screenWidth;
    // Image height follows the aspect ratio chosen by the style
    switch (this.moduleStyle.imageRatio)
    {
    case 0:
    case 5:
      // Width 720 gives 444; integer division truncates.
      this.imageHeight = (1000 * this.imageWidth / 1618);
      break;
    case 1:
      this.imageHeight = this.imageWidth;
      break;
    case 2:
      // Ratio 2 and the default both give 4:3: 720 wide gives 540.
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    case 3:
      this.imageHeight = (this.imageWidth / 2);
      break;
    case 4:
      // Ratio 4 is 16:9: 720 wide gives 405.
      this.imageHeight = (9 * this.imageWidth / 16);
      break;
    case 6:
      // Ratio 6 gives a 6:1 strip and ratio 7 a 3:1 strip: 720 wide gives 120 and 240.
      this.imageHeight = (this.imageWidth / 6);
      break;
    case 7:
      this.imageHeight = (this.imageWidth / 3);
      break;
    // Any other ratio falls back to 4:3, the same as ratio 2.
    default:
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    }
    // Stored last; getView reads it both when inflating and on every bind.
    this.galleryType = galleryType;
  }

  public int getCount()
  {
    return this.mData.size();
  }

  public Object getItem(int position)
  {
    return this.mData.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public int getImageWidth()
  {
    return this.imageWidth;
  }

  public int getImageHeight()
  {
    return this.imageHeight;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FeedItem feedItem = (FeedItem)this.mData.get(position);
    ViewHolder holder;
    String str;
    if (convertView == null)
    {
      holder = new ViewHolder(this);
      // Size and title visibility are set only when a view is created; a recycled view keeps them,
      // which holds because they come from the adapter, not the item.
      convertView = this.mInflater.inflate(R.layout.moduleitem_gallery, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      // Written into the layout params from moduleitem_gallery, so every item view of one adapter
      // is the same size.
      holder.image.getLayoutParams().width = this.imageWidth;
      holder.image.getLayoutParams().height = this.imageHeight;
      holder.text = ((TextView)convertView.findViewById(R.id.text));
      // For types 0, 1 and 3 a shown title is given the picture's width, so it spans exactly the
      // picture.
      switch (this.galleryType)
      {
      case GALLERYTYPE_NORMAL:
      case GALLERYTYPE_AUTO:
      case GALLERYTYPE_NEW:
        if (!this.moduleStyle.hideTitle)
        {
          holder.text.setVisibility(View.VISIBLE);
          holder.text.getLayoutParams().width = this.imageWidth;
          break;
        }
        holder.text.setVisibility(View.GONE);
        break;
      case GALLERYTYPE_DOT:
        holder.text.setVisibility(View.GONE);
        break;
      default:
        break;
      }
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    // Without an own image the item falls back to the image of its link target
    if ((feedItem.link.type == FeedItem.LINK_CONTENT) && (feedItem.link.target != null) && (feedItem.imageUrl.equals("")))
    {
      // A picture object wins over the target's imageUrl even if its url is empty, which leaves no
      // image.
      if (feedItem.link.target.picture != null)
      {
        if (!feedItem.link.target.picture.url.equals(""))
          str = feedItem.link.target.picture.url;
        else
          str = "";
      }
      else if (!feedItem.link.target.imageUrl.equals(""))
        str = feedItem.link.target.imageUrl;
      else
        str = "";
    }
    else
    {
      // Items with their own image URL, or whose link is not a content link, use imageUrl as it
      // is, empty or not.
      str = feedItem.imageUrl;
    }
    // An empty URL starts no download and leaves the image view as it was; the request is limited
    // to the computed size.
    if (!str.equals(""))
      this.outer.imageDownloader.loadImage(this.context, AppUtil.getLimitedImageUrl(this.context, str, this.imageWidth, this.imageHeight), holder.image, this.outer.graybmp, 0, 0, null, 0);
    // Per item, only types 0 and 1 set the title; an empty title hides it, and a later titled item
    // shows it again.
    if ((this.galleryType <= 1) && (!this.moduleStyle.hideTitle))
    {
      // Nothing here runs with hideTitle set; the view was hidden at inflation and stays so.
      if (!feedItem.title.equals(""))
      {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(Html.fromHtml(feedItem.title));
      }
      else
      {
        holder.text.setVisibility(View.GONE);
      }
    }
    return convertView;
  }
/**
 * Holds the image and title views of one item view, stored as its tag.
 */
static class ViewHolder
{
  ImageView image;
  TextView text;
  final GalleryCItemAdapter adapter;

  ViewHolder(GalleryCItemAdapter adapter)
  {
    this.adapter = adapter;
  }
}
}

/**
 * Single image block; image is null if module_image lacks moduleimage_image.
 */
static class ImageLink extends LinearLayout
{
  final ModulePageLayout outer;
  FrameImageView image;

  public ImageLink(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.moduleimage_image));
  }
}

/**
 * Uses the same module_image layout and image view as ImageLink.
 */
static class ImageTitle extends LinearLayout
{
  final ModulePageLayout outer;
  FrameImageView image;

  public ImageTitle(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.moduleimage_image));
  }
}

/**
 * Uses the module_list layout, like Channelnavigate_V; list may be null.
 */
static class ImagetxtSummary extends LinearLayout
{
  final ModulePageLayout outer;
  MyListView list;

  public ImagetxtSummary(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}

static class Jigsaw extends LinearLayout
{
  final ModulePageLayout outer;
  View view;

  /**
   * layoutName is resolved to a layout id at run time.
   */
  public Jigsaw(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    this.outer = layout;
    this.view = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
    // inflate with a root returns that root, so the 8:5 size applies to this block: 720 px wide
    // gives 450.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layout.screenWidth, 5 * layout.screenWidth / 8);
    this.view.setLayoutParams(layoutParams);
  }
}

/**
 * text holds the query that SearchClick puts into the style's search URL.
 */
static class Search extends LinearLayout
{
  final ModulePageLayout outer;
  TextView button;
  EditText text;

  public Search(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_search, this);
    this.text = ((EditText)findViewById(R.id.modulesearch_text));
    this.button = ((TextView)findViewById(R.id.modulesearch_btn));
  }
}

/**
 * Gallery with dot indicator; flag starts true, so its loop in DotScroller steps backwards
 * first.
 */
static class SingleCarousels_Dot extends LinearLayout
{
  final ModulePageLayout outer;
  private RelativeLayout arrowlayout;
  boolean flag = true;
  MyGallery gallery;
  PointPageView pageView;

  public SingleCarousels_Dot(ModulePageLayout layout, Context context)
  {
    super(context);
    this.outer = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    this.arrowlayout = ((RelativeLayout)findViewById(R.id.arrowlayout));
    // pageView is made visible here, whatever module_gallery sets for it.
    this.pageView = ((PointPageView)findViewById(R.id.arrow_point));
    // Dots are VISIBLE while the arrow bar is GONE.
    this.pageView.setVisibility(View.VISIBLE);
    this.arrowlayout.setVisibility(View.GONE);
    // Spacing -1 lets neighbouring pictures overlap by one pixel, as in CarouselsAuto.
    this.gallery.setSpacing(-1);
  }

  public void movePoint(int position)
  {
    // The gallery position is passed straight through as the page index.
    this.pageView.setPageIndex(position);
  }
}

/**
 * Text cell whose width, line mode, colors and alignment come from the ModuleStyle; the boolean
 * selects the alternate style and text color.
 */
static class TextLabel extends LinearLayout
{
  final ModulePageLayout outer;
  FrameTextView text;

  public TextLabel(ModulePageLayout paramModulePageLayout, Context paramContext, ModuleStyle paramModuleStyle, boolean paramBoolean)
  {
    super(paramContext);
    this.outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.moduleimage_text));
    // A width is fixed only for multi-column display modes with a positive column count; otherwise
    // the layout's width stands.
    if ((paramModuleStyle.columnCount > 0) && (paramModuleStyle.displayMode > 1))
    {
      // Only reached when columnCount is above zero, so no divide by zero; with screenWidth 720
      // and 3 columns, (720 - 20) / 3 - 3 = 230.
      this.text.getLayoutParams().width = ((paramModulePageLayout.screenWidth - 20) / paramModuleStyle.columnCount - 3);
      // Display mode 3 also keeps each fixed-width cell to one line.
      if (paramModuleStyle.displayMode == 3)
        this.text.setSingleLine(true);
    }
    this.text.applyStyle(paramModuleStyle, paramBoolean?1:2, paramModulePageLayout.colorSchema);
    // These calls run after applyStyle, so their color, size and padding override any it set.
    if (paramBoolean)
      this.text.setTextColor(paramModuleStyle.altTextColor);
    else
      this.text.setTextColor(paramModuleStyle.textColor);
    // Fixed at 15 sp for every label; TextTitle's 18 sp is set in addModule.
    this.text.setTextSize(15.0F);
    // Padding is given in pixels, not dp, so it looks smaller on denser screens.
    this.text.setPadding(10, 10, 10, 10);
    // 17 = center, 19 = left, 21 = right (all vertically centered)
    switch (paramModuleStyle.alignment)
    {
    // Any other alignment keeps the gravity from the layout.
    case 1:
      this.text.setGravity(Gravity.CENTER);
      break;
    case 2:
      this.text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      break;
    case 3:
      this.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      break;
    default:
      break;
    }
  }
}

static class TextLink extends LinearLayout
{
  final ModulePageLayout outer;
  FrameTextView text;

  /**
   * Only inflates module_text; unlike TextLabel, no styling is applied to the text here.
   */
  public TextLink(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    // addModule sets the underlined text and the style's text colour after this returns.
    this.text = ((FrameTextView)findViewById(R.id.moduleimage_text));
  }
}

static class TextTitle extends LinearLayout
{
  final ModulePageLayout outer;
  FrameTextView text;

  /**
   * Only inflates module_text; unlike TextLabel, no styling is applied to the text here.
   */
  public TextTitle(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.moduleimage_text));
  }
}

/**
 * List adapter for FeedItem rows with optional icon, summary and date; a click runs the item's
 * actions.
 */
static class TxtImageCItemAdapter extends BaseAdapter
{
  final ModulePageLayout outer;
  private ArrayList mData;
  Context context;
  private int imageWidth;
  private LayoutInflater mInflater;
  ModuleStyle moduleStyle;

  TxtImageCItemAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, ModuleStyle paramModuleStyle)
  {
    this.outer=paramModulePageLayout;
    this.mData = paramArrayList;
    this.context = paramContext;
    // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
    this.mInflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // Kept for getView, which reads backgroundStyle, dividerStyle and imageSize on every row.
    this.moduleStyle = paramModuleStyle;
    // imageWidth is the pixel width put in the image URL: imageSize 1, 2, 3 give 32, 48, 64 dp;
    // other values leave it 0.
    switch (paramModuleStyle.imageSize)
    {
    default:
      return;
    case 1:
      // dipToPx converts for this screen; imageSize 0 leaves imageWidth at 0, which then goes into
      // getImageUrl as the size.
      this.imageWidth = DensityUtil.dipToPx(this.context, 32.0F);
      return;
    case 2:
      this.imageWidth = DensityUtil.dipToPx(this.context, 48.0F);
      return;
    case 3:
    }
    // Reached only for case 3, since every other branch returns.
    this.imageWidth = DensityUtil.dipToPx(this.context, 64.0F);
  }

  public int getCount()
  {
    return this.mData.size();
  }

  public Object getItem(int paramInt)
  {
    return this.mData.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    // The id is just the position.
    return paramInt;
  }

  public View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    // The item at this position is read fresh on every bind, while the holder may come from a row
    // built for another item.
    FeedItem localFeedItem = (FeedItem)this.mData.get(position);
    ViewHolder localViewHolder;
    // A view is reused only if it carries a holder tag; otherwise a new row is inflated.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    else
    {
      // Rows are styled only here. Every row of one adapter shares the style, so a reused row
      // already carries the right colours and divider.
      paramView = this.mInflater.inflate(R.layout.listitem, null);
      localViewHolder = new ViewHolder(this);
      localViewHolder.title = ((TextView)paramView.findViewById(R.id.title));
      localViewHolder.imgview = ((ImageView)paramView.findViewById(R.id.listicon));
      localViewHolder.adddate = ((TextView)paramView.findViewById(R.id.adddate));
      localViewHolder.summary = ((TextView)paramView.findViewById(R.id.summary));
      // The color setBGColor returns becomes the title, summary and date text color; this styling
      // runs only when a row is first inflated, not on reuse.
      int i = this.outer.setBGColor(paramView, this.moduleStyle.backgroundStyle);
      // Title, summary and date all take the text colour setBGColor returned for the background it
      // painted.
      localViewHolder.title.setTextColor(i);
      localViewHolder.summary.setTextColor(i);
      localViewHolder.adddate.setTextColor(i);
      // dividerStyle 1 uses the light divider color, others the normal one; 0 leaves the divider
      // as the layout defines it.
      if (this.moduleStyle.dividerStyle != 0)
      {
        localViewHolder.view = paramView.findViewById(R.id.dividerview);
        localViewHolder.view.setVisibility(View.VISIBLE);
        if (this.moduleStyle.dividerStyle == 1)
          localViewHolder.view.setBackgroundColor(this.outer.colorSchema.lightDividerColor);
        else
          localViewHolder.view.setBackgroundColor(this.outer.colorSchema.dividerColor);
      }
      // Set last, so a row is only reused through its tag once fully built.
      paramView.setTag(localViewHolder);
    }
    // styles 8 and 9 alternate the row colors on every bind, since a reused row may change parity
    if (this.moduleStyle.backgroundStyle > 7)
    {
      if (this.moduleStyle.backgroundStyle == 8)
      {
        if (position % 2 == 0)
          paramView.setBackgroundColor(this.outer.colorSchema.rowColorEven);
        else
          paramView.setBackgroundColor(this.outer.colorSchema.rowColorOdd);
      }
      else if (this.moduleStyle.backgroundStyle == 9)
      {
        if (position % 2 == 0)
          paramView.setBackgroundColor(this.outer.colorSchema.altRowColorEven);
        else
          paramView.setBackgroundColor(this.outer.colorSchema.altRowColorOdd);
      }
    }
    // The loading indicator is hidden on every bind.
    paramView.findViewById(R.id.loading).setVisibility(View.GONE);
    // image must not be null; an empty string hides the icon.
    if (!localFeedItem.imageUrl.equals(""))
    {
      localViewHolder.imgview.setVisibility(View.VISIBLE);
      // The icon box matches the size asked for in the URL; other imageSize values keep the
      // layout's size.
      switch (this.moduleStyle.imageSize)
      {
      case 1:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 32.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 32.0F);
        break;
      case 2:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 48.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 48.0F);
        break;
      case 3:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 64.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 64.0F);
        break;
      default:
        break;
      }
      // graybmp is passed as the placeholder bitmap.
      this.outer.imageDownloader.loadImage(this.context, AppUtil.getImageUrl(this.context, localFeedItem.imageUrl, this.imageWidth), localViewHolder.imgview, this.outer.graybmp, 0, 0, null, 0);
    }
    else
    {
      // Hiding the icon keeps a reused row from showing the previous item's picture.
      localViewHolder.imgview.setVisibility(View.GONE);
    }
    localViewHolder.title.setVisibility(View.VISIBLE);
    localViewHolder.title.setText(Html.fromHtml(localFeedItem.title));
    if ((localFeedItem.summary != null) && (!localFeedItem.summary.equals("")))
    {
      localViewHolder.summary.setText(Html.fromHtml(localFeedItem.summary));
      localViewHolder.summary.setVisibility(View.VISIBLE);
      // minLines is set in both branches because a reused row may carry the other value.
      localViewHolder.title.setMinLines(1);
    }
    else
    {
      // Without a summary the title keeps at least two lines.
      localViewHolder.title.setMinLines(2);
      localViewHolder.summary.setVisibility(View.GONE);
    }
    if ((localFeedItem.addDate != null) && (!localFeedItem.addDate.equals("")))
    {
      // The date follows the summary's rule: null or empty hides it.
      localViewHolder.adddate.setText(Html.fromHtml(localFeedItem.addDate));
      localViewHolder.adddate.setVisibility(View.VISIBLE);
    }
    else
    {
      localViewHolder.adddate.setVisibility(View.GONE);
    }
    paramView.setClickable(true);
    // Listeners are rebuilt on each bind so they carry this row's position and item.
    paramView.setOnTouchListener(new RowTouch(this, position));
    paramView.setOnClickListener(new RowClick(this, localFeedItem));
    return paramView;
  }
/**
 * Touch highlight for one row; position is fixed when getView builds it.
 */
static class RowTouch
  implements View.OnTouchListener
{
  final TxtImageCItemAdapter adapter;
  final int position;

  RowTouch(TxtImageCItemAdapter paramTxtImageCItemAdapter, int paramInt)
  {
    this.adapter = paramTxtImageCItemAdapter;
    this.position = paramInt;
  }

  /**
   * Returning false lets the view's own touch handling go on, so the click listener still fires.
   */
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // 0 = ACTION_DOWN, 2 = ACTION_MOVE
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      // The same press colours as the weibo wall rows.
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitempressColor));
    }
    else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
    {
      // Up, cancel and other non-move actions restore the resting background; style 0 skips the
      // unpressed color.
      if (this.adapter.moduleStyle.backgroundStyle != 0)
        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitemunpressColor));
      // Runs after the unpressed colour, as in the weibo wall's RowTouch, so styles 1 to 7 end on
      // their schema colour.
      this.adapter.outer.setBGColor(paramView, this.adapter.moduleStyle.backgroundStyle);
      // styles 8 and 9 alternate the row colors
      if (this.adapter.moduleStyle.backgroundStyle > 7)
      {
        // Same parity rule as getView, so the restored color matches the row's first paint.
        if (this.adapter.moduleStyle.backgroundStyle == 8)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorOdd);
        }
        else if (this.adapter.moduleStyle.backgroundStyle == 9)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorOdd);
        }
      }
    }
    return false;
  }
}
/**
 * Click handler for one feed item's actions.
 */
static class RowClick
  implements View.OnClickListener
{
  final TxtImageCItemAdapter adapter;
  final FeedItem item;

  RowClick(TxtImageCItemAdapter paramTxtImageCItemAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramTxtImageCItemAdapter;
    this.item = paramFeedItem;
  }

  @Override
  public void onClick(View paramView)
  {
    // A null or empty actions list makes the click do nothing.
    if ((item.actions != null) && (item.actions.size() > 0))
    {
      // prefer the action flagged as default, else the first one
      ActionItem localActionItem = (ActionItem)item.actions.get(0);
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).isDefault)
        {
          localActionItem = (ActionItem)item.actions.get(i);
          break;
        }
      }
      // With several actions the whole item goes to ContentActivityGroup under "mitem"; only a
      // single action launches directly.
      if (item.actions.size() > 1)
      {
        Intent localIntent = new Intent(adapter.context, ContentActivityGroup.class);
        localIntent.putExtra("mitem", item);
        adapter.context.startActivity(localIntent);
        return;
      }
      // With exactly one action, localActionItem is that action.
      if ((item.actions.size() == 1) && (localActionItem != null))
        ActionLauncher.launchAction(adapter.context, localActionItem);
    }
  }
}
/**
 * Caches a row's child views; view is only set when a divider is shown.
 */
static class ViewHolder
{
  TextView adddate;
  ImageView imgview;
  TextView summary;
  TextView title;
  View view;
  final TxtImageCItemAdapter adapter;

  ViewHolder(TxtImageCItemAdapter paramTxtImageCItemAdapter)
  {
    this.adapter = paramTxtImageCItemAdapter;
  }
}
}

static class WeiboWall extends LinearLayout
{
  final ModulePageLayout outer;
  MyListView list;

  /**
   * Inflates module_list and keeps its MyListView; no adapter is attached here.
   */
  public WeiboWall(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}
}
