/*
 * Builds the rows of CListFullActivity's list from its entries. An entry whose microBlog.source is
 * 2 becomes a microblog card that reuses a ViewHolder kept as the row tag; every other entry
 * becomes a plain row, inflated fresh from listitemfull on each call. Pictures are loaded through
 * the activity's imageDownload, with URLs bounded by AppUtil.getLimitedImageUrl. Each bind creates
 * new click listeners that capture the entry, so a tap opens the image viewer, runs an action or
 * loads more for the entry the row shows now.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGridImageView;

import java.util.ArrayList;

public final class CListFullAdapter extends BaseAdapter {

	/**
	 * Package-visible so that the listeners created here can reach back to the activity for
	 * dismissMenu, startActivity and string lookups.
	 */
	final CListFullActivity activity;

	ArrayList items;
	Context context;

	private LayoutInflater inflater;

	CListFullAdapter(CListFullActivity activity, Context context) {
		this.activity = activity;
		// The list is held as returned by getListItems, and getCount and getView read it on every
		// call.
		items = CListFullActivity.getListItems(activity);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** How many items are in the data set represented by this Adapter. */
	public int getCount() {
		return items.size();
	}

	/** Get the data item associated with the specified position in the data set. */
	public Object getItem(int position) {
		return items.get(position);
	}

	/** Get the row id associated with the specified position in the list. */
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	/** Get a View that displays the data at the specified position in the data set. */
	public View getView(int position, View convertView, ViewGroup parent) {
		ListEntry e = (ListEntry) items.get(position);
		// A null entry hands back convertView as given, which may itself be null.
		if (e == null) {
			return convertView;
		}

		boolean microblog = false;
		// Source 1 and every source other than 2 fall through to the plain layout, because only
		// case 2 sets microblog to true.
		if (e.microBlog != null && e.microBlog.source != 0) {
			switch (e.microBlog.source) {
			case 1:
				break;
			case 2: {
				ViewHolder holder;
				// Reuse requires the tag to be a ViewHolder, and plain rows never carry one, so a
				// recycled plain row is replaced by a newly inflated card.
				if (convertView != null && convertView.getTag() != null
						&& (convertView.getTag() instanceof ViewHolder)) {
					holder = (ViewHolder) convertView.getTag();
				} else {
					holder = new ViewHolder(this, (byte) 0);
					convertView = inflater.inflate(
							R.layout.listitemfull_weibo, null);
					holder.leftIcon = (ImageView) convertView
							.findViewById(R.id.Avatar);
					holder.rightIcon = (ImageView) convertView
							.findViewById(R.id.Picture);
					holder.titleView = (TextView) convertView
							.findViewById(R.id.Name);
					holder.summaryView = (TextView) convertView
							.findViewById(R.id.CreateTime);
					holder.subtitleView = (TextView) convertView
							.findViewById(R.id.Content);
					holder.extraView = (TextView) convertView
							.findViewById(R.id.CommentNumber);
					holder.loadingView = (TextView) convertView
							.findViewById(R.id.ForwardNumber);
					holder.container = (RelativeLayout) convertView
							.findViewById(R.id.reTweet);
					holder.actionView = (TextView) convertView
							.findViewById(R.id.reTweetName);
					holder.footerView = (TextView) convertView
							.findViewById(R.id.reTweetContent);
					holder.listIcon = (ImageView) convertView
							.findViewById(R.id.reTweetPicture);
					convertView.setTag(holder);
				}

				// Each text field is hidden when its string is empty instead of being shown blank,
				// and non-empty strings are parsed as HTML.
				if (!e.microBlog.status.userName.equals("")) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView
							.setText(Html.fromHtml(e.microBlog.status.userName));
				} else {
					holder.titleView.setVisibility(View.GONE);
				}
				if (!e.microBlog.status.createdAt.equals("")) {
					holder.summaryView.setVisibility(View.VISIBLE);
					holder.summaryView
							.setText(Html.fromHtml(e.microBlog.status.createdAt));
				} else {
					holder.summaryView.setVisibility(View.GONE);
				}
				if (!e.microBlog.status.text.equals("")) {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.subtitleView
							.setText(Html.fromHtml(e.microBlog.status.text));
				} else {
					holder.subtitleView.setVisibility(View.GONE);
				}

				// The counts are appended to the localized labels; for example, a comment count of
				// 3 shows the comment label followed by "3".
				holder.extraView.setText(activity.getString(R.string.comment)
						+ e.microBlog.status.commentCount);
				holder.loadingView.setText(activity.getString(R.string.forward)
						+ e.microBlog.status.forwardCount);
				
				// The avatar is bounded at the size derived from 32 in both directions, and
				// graybmp32 is passed with it instead of graybmp.
				if (!e.microBlog.status.avatarUrl.equals("")) {
					holder.leftIcon.setVisibility(View.VISIBLE);
					int limitedWidth = DensityUtil.dipToPx(context,
							32.0F);
					activity.imageDownload.loadImage(
							context,
							AppUtil.getLimitedImageUrl(context,
									e.microBlog.status.avatarUrl, limitedWidth,
									limitedWidth), holder.leftIcon,
							activity.graybmp32, 0, 0, null, 0);
				} else {
					holder.leftIcon.setVisibility(View.GONE);
				}

				// A retweet shows the nested block and always hides the entry's own picture, even
				// when status.pictureUrl is set; only the retweeted picture is requested, bounded
				// at the width derived from 150 with height 0.
				if (e.microBlog.status.retweeted != null) { // 有转发微博
					holder.container.setVisibility(View.VISIBLE);
					holder.rightIcon.setVisibility(View.GONE);
					holder.actionView.setText("@"
							+ e.microBlog.status.retweeted.userName + ":");
					holder.footerView
							.setText(e.microBlog.status.retweeted.text);

					// 下载转发
					if (!e.microBlog.status.retweeted.pictureUrl.equals("")) {
						holder.listIcon.setVisibility(View.VISIBLE);
						int limitedWidth = DensityUtil.dipToPx(
								context, 150.0F);
						activity.imageDownload.loadImage(
								context,
								AppUtil.getLimitedImageUrl(
										context,
										e.microBlog.status.retweeted.pictureUrl,
										limitedWidth, 0),
										holder.listIcon,
										activity.graybmp, 0, 0,
										null, 0);
						// The listener is replaced on every bind, so a recycled card opens the
						// picture of the entry it shows now rather than the one it was first built
						// for.
						holder.listIcon.setClickable(true);
						holder.listIcon.setOnClickListener(new RetweetImageClickListener(this, e));
					} else {
						holder.listIcon.setVisibility(View.GONE);
					}
				} else { // 非转发微博

					// Without a retweet the nested block is hidden, and the entry's own picture
					// takes the right-hand image instead.
					holder.container.setVisibility(View.GONE);

					// 下载微博
					if (!e.microBlog.status.pictureUrl.equals("")) {
						holder.rightIcon.setVisibility(View.VISIBLE);
						int limitedWidth = DensityUtil.dipToPx(
								context, 150.0F);
						activity.imageDownload.loadImage(
								context,
								AppUtil.getLimitedImageUrl(
										context,
										e.microBlog.status.pictureUrl,
										limitedWidth, 0),
										holder.rightIcon,
										activity.graybmp, 0, 0,
										null, 0);
						holder.rightIcon.setClickable(true);
						holder.rightIcon.setOnClickListener(new WeiboImageClickListener(this, e));
					} else {
						holder.rightIcon.setVisibility(View.GONE);
					}
				}

				// Cards always get listcolor1, while plain rows alternate colors by position.
				convertView.setOnTouchListener(new ListHighlightTouchListener(this));
				convertView.setBackgroundColor(convertView.getResources().getColor(
						R.color.listcolor1));
				microblog = true;
				break;
			}
			default:
				break;
			}
		}

		// Plain rows are inflated on every call and never taken from convertView, so no state from
		// an earlier binding carries over.
		if(!microblog){
			AppUtil.printDebug("\u5fae\u535a\u5217\u8868 view new");
			// 这是一个普通的列表项目
			convertView = inflater.inflate(
					R.layout.listitemfull, null); 
			convertView.findViewById(R.id.loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
			// 从网络下载图片
			if (!e.iconUrl.equals("")) {
				ImageView listicon = (ImageView) convertView
						.findViewById(R.id.listicon);
				// The icon wraps its content, and its URL is requested with 0 for both limits,
				// unlike the pictures sized through dipToPx.
				listicon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				listicon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				activity.imageDownload
						.loadImage(context,
								AppUtil.getLimitedImageUrl(
										context,
										e.iconUrl, 0, 0),
										listicon,
										activity.graybmp, 0,
										0, null, 0);
			}

			// 下载附加图片
			if (!e.imageUrl.equals("")) {
				// The thumbnail is bounded at 90 by 90, passed directly without going through
				// dipToPx.
				MyGridImageView imgsmall = (MyGridImageView) convertView
						.findViewById(R.id.imgsmall);
				imgsmall.setVisibility(View.VISIBLE);
				{
					activity.imageDownload.loadImage(
							context,
							AppUtil.getLimitedImageUrl(
									context,
									e.imageUrl, 90,
									90), imgsmall,
									activity.graybmp, 0, 0,
									null, 0);
					imgsmall.setClickable(true);
					imgsmall.setOnClickListener(new ImageViewerClickListener(this, e));
				}
			} else {
				convertView.findViewById(R.id.imgsmall).setVisibility(
						View.GONE);
			}

			// 文字备注
			TextView titleText = (TextView) convertView
					.findViewById(R.id.title);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(Html.fromHtml(e.title));

			// Summary and date are checked for null before use; title and iconUrl are not.
			if (e.summary != null && !e.summary.equals("")) {
				TextView summaryText = (TextView) convertView
						.findViewById(R.id.summary);
				summaryText.setText(Html.fromHtml(e.summary));
				summaryText.setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.summary).setVisibility(
						View.GONE);
			}

			// 添加日期
			if (e.addDate != null && !e.addDate.equals("")) {
				TextView dateText = (TextView) convertView
						.findViewById(R.id.adddate);
				dateText.setText(Html.fromHtml(e.addDate));
				dateText.setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.adddate).setVisibility(
						View.GONE);
			}

			// 动作按钮
			{
				// Hidden actions are not counted. More than one visible action shows a button that
				// opens the action list. Exactly one is bound directly under its own name. Zero
				// hides the button.
				int acturalActionCount = 0;
				// For example, actions [hidden, A, B] count 2 and show ">>", while [hidden, A]
				// count 1 and show a button titled A.
				for (int i = 0; i < e.actions.size(); i++) {
					ActionItem item1 = (ActionItem) (e.actions
							.get(i));
					if (item1.hidden) {
						continue;
					}
					acturalActionCount++;
				}

				Button actionButton = (Button) convertView
						.findViewById(R.id.actionbtn);
				if (acturalActionCount > 1) {
					actionButton
							.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton
							.setOnClickListener(new ItemActionClickListener2(this, e));
				} else if (acturalActionCount == 1) { // 可用的动作只有一个
					// 直接显示
					for (int i = 0; i < e.actions.size(); i++) {
						ActionItem item1 = (ActionItem) (e.actions
								.get(i));
						if (item1.hidden) {
							continue;
						}
						actionButton
								.setVisibility(View.VISIBLE);
						actionButton
								.setText(((ActionItem) e.actions
										.get(i))
										.title);
						actionButton
								.setOnClickListener(new ActionItemClickListener(this, item1, e));
						break;
					}
				} else { // 其余情况隐藏按钮
					actionButton.setVisibility(View.GONE);
				}

			}

			convertView
					.setOnTouchListener(new AlternatingTouchListener(this, position));
			// Odd positions get listcolor1 and even positions get listcolor2, so rows 0, 1, 2
			// alternate listcolor2, listcolor1, listcolor2.
			if (position % 2 == 1) {
				convertView.setBackgroundColor(convertView.getResources()
						.getColor(R.color.listcolor1));
			} else {
				convertView.setBackgroundColor(convertView.getResources()
						.getColor(R.color.listcolor2));
			}			
		}
		// A PlainItem is rewritten as a load-more row showing only its title over a transparent
		// icon, but only while the activity is not loading; during a load no click listener is
		// attached. The cast requires the constructor's context to be a CListFullActivity.
		if (e instanceof PlainItem) {
			if (!((CListFullActivity) context).loading) {
				ImageView listicon = (ImageView) convertView
						.findViewById(R.id.listicon);
				listicon.setImageResource(R.drawable.transparent);
				TextView titleText = (TextView) convertView
						.findViewById(R.id.title);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText(Html.fromHtml(e.title));
				convertView.findViewById(R.id.summary).setVisibility(
						View.GONE);
				convertView.setOnClickListener(new LoadMoreClickListener2(this));
			}
		} else {
			// Each other entry gets a row click that runs its default action.
			convertView.setClickable(true);
			convertView.setOnClickListener(new DefaultActionClickListener(this, e));
		}
		return convertView;
	}
}
