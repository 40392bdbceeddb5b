/*
 * Runnable that fills the detail screen from a loaded WeiboPage. It sets the author's avatar and
 * name and the text, then either the item's own picture or the retweeted item's block, then the
 * counts, and finally the comment or forward list according to the activity's list type. Each
 * clickable view gets a listener that holds this binder, and the handlers reach the activity and
 * context through its fields. Nothing is bound when content is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

public final class DetailViewBinder implements Runnable {
	/**
	 * These fields are package-visible so the click listeners created below can reach the
	 * activity, the page and the context.
	 */
	final WeiboDetailPageActivity activity;
	final WeiboPage content;
	final Activity context;

	public DetailViewBinder(WeiboDetailPageActivity a, WeiboPage c, Activity ctx) {
		activity = a;
		content = c;
		context = ctx;
	}

	@Override
	public final void run() {
		if (content != null) {
			if (content.item != null) {
				WeiboItem tb = content.item;
				if (tb.user != null) {
					// An empty avatar URL leaves the avatar view without an image or a click
					// handler.
					if (!tb.user.avatarUrl.equals("")) {
						// The same value is passed for width and height, so the image URL is
						// limited to a square of this size.
						int resdip = DensityUtil.dipToPx(context, 48f);
						activity.imageDownload.loadImage(
								context,
								AppUtil.getLimitedImageUrl(context,
										tb.user.avatarUrl, resdip, resdip),
								WeiboDetailPageActivity.getAvatarView(activity),
								activity.graybmp, 0, 0, null, 0);
						WeiboDetailPageActivity.getAvatarView(activity).setOnClickListener(
								new ContentClickListener(this, tb));
					}
					if (!tb.user.name.equals("")) {
						WeiboDetailPageActivity.getUserNameView(activity).setText(tb.user.name);
						WeiboDetailPageActivity.getUserNameView(activity).setOnClickListener(
								new TitleClickListener(this, tb));
					}
					// Text parts are bound only when at least one part exists; otherwise the
					// content view is left unwritten.
					if ((tb.contentParts != null) && (tb.contentParts.size() != 0)) {
						WeiboDetailPageActivity.bindTextParts(activity, tb.contentParts,
								WeiboDetailPageActivity.getContentView(activity));
					}
				}

				// With no picture of its own, the item shows the retweet block if there is one and
				// otherwise hides both views. With its own picture, the picture is shown and the
				// retweet block is hidden, so the two are never visible together.
				if ((tb.image == null) || tb.image.url.equals("")) {
					if (tb.retweet == null) {
						WeiboDetailPageActivity.getReTweetLayout(activity).setVisibility(
								View.GONE);
						WeiboDetailPageActivity.getPictureView(activity).setVisibility(
								View.GONE);
					} else {
						WeiboDetailPageActivity.getReTweetLayout(activity).setVisibility(
								View.VISIBLE);
						WeiboDetailPageActivity.getPictureView(activity).setVisibility(
								View.GONE);
						if (tb.retweet != null) {
							WeiboItem fc = tb.retweet;
							// Each part of the retweet block sets its own visibility from its
							// data: an empty name, no text parts or no picture URL hides that
							// view.
							if (!fc.user.name.equals("")) {
								WeiboDetailPageActivity.getReTweetNameView(activity)
										.setVisibility(View.VISIBLE);
								WeiboDetailPageActivity.getReTweetNameView(activity).setText(
										fc.user.name);
								WeiboDetailPageActivity.getReTweetNameView(activity)
										.setOnClickListener(
												new ForwardTitleClickListener(
														this, fc));
							} else {
								WeiboDetailPageActivity.getReTweetNameView(activity)
										.setVisibility(View.GONE);
							}
							if ((fc.contentParts != null) && (fc.contentParts.size() != 0)) {
								WeiboDetailPageActivity.getReTweetContentView(activity)
										.setVisibility(View.VISIBLE);
								WeiboDetailPageActivity.bindTextParts(activity, fc.contentParts,
										WeiboDetailPageActivity.getReTweetContentView(activity));
							} else {
								WeiboDetailPageActivity.getReTweetContentView(activity)
										.setVisibility(View.GONE);
							}

							if ((fc.image != null) && (!fc.image.url.equals(""))) {
								WeiboDetailPageActivity.getReTweetPictureView(activity)
										.setVisibility(View.VISIBLE);
								// The retweet picture uses the same limit value as the item's own
								// picture below (150), against 48 for the avatar.
								int sizeLimited = DensityUtil.dipToPx(context,
										150f);
								activity.imageDownload
										.loadImage(context,
												AppUtil
														.getLimitedImageUrl(
																context,
																fc.image.url,
																sizeLimited,
																sizeLimited),
												WeiboDetailPageActivity
														.getReTweetPictureView(activity),
												activity.graybmp, 0, 0, null, 0);
								WeiboDetailPageActivity.getReTweetPictureView(activity)
										.setOnClickListener(
												new ImageClickListener(
														this, fc));
							} else {
								WeiboDetailPageActivity.getReTweetPictureView(activity)
										.setVisibility(View.GONE);
							}
							// These two views show the retweeted item's counts, with label and
							// number joined without a separator. The original item's counts go to
							// the forward and comment headers below.
							WeiboDetailPageActivity.getCommentNumberView(activity)
									.setText(
											activity.getString(R.string.comment)
													+ fc.commentCount);
							WeiboDetailPageActivity.getForwardNumberView(activity)
									.setText(
											activity.getString(R.string.forward)
													+ fc.forwardCount);
						}
					}

				} else {
					WeiboDetailPageActivity.getPictureView(activity).setVisibility(
							View.VISIBLE);
					WeiboDetailPageActivity.getReTweetLayout(activity).setVisibility(
							View.GONE);
					int sizeLimited = DensityUtil.dipToPx(context, 150f);
					activity.imageDownload.loadImage(
							context,
							AppUtil.getLimitedImageUrl(context,
									tb.image.url, sizeLimited, sizeLimited),
							WeiboDetailPageActivity.getPictureView(activity),
							activity.graybmp, 0, 0, null, 0);
					WeiboDetailPageActivity.getPictureView(activity).setOnClickListener(
							new ImageClickListener(this, tb));
				}
				// An empty source leaves the create-time view unchanged.
				if (!tb.source.equals("")) {
					WeiboDetailPageActivity.getCreateTimeView(activity).setText(tb.source);
				}
				// A forwardCount of 12, for example, renders as the forward string followed by
				// ":12".
				WeiboDetailPageActivity.getForwardListView(activity).setText(
						activity.getString(R.string.forward) + ":" + tb.forwardCount);
				WeiboDetailPageActivity.getForwardListView(activity).setOnClickListener(
						new ForwardCountClickListener(this));

				WeiboDetailPageActivity.getCommentListTextView(activity).setTextColor(
						activity.getResources().getColor(
								R.color.listtitlecolor));
				WeiboDetailPageActivity.getCommentListTextView(activity).setText(
						activity.getString(R.string.comment) + ":" + tb.commentCount);
				WeiboDetailPageActivity.getCommentListTextView(activity).setOnClickListener(
						new CommentCountClickListener(this));
			}
			// The list view gets one adapter: comments for type 1, forwards for type 2.
			switch (WeiboDetailPageActivity.getListType(activity)) {
			case 1:
				// A missing or empty list installs no adapter and leaves the list view as it was.
				if ((content.comments != null)
						&& (content.comments.items.size() > 0)) {
					WeiboDetailPageActivity.setCommentAdapter(activity, new CommentForwardAdapter(activity,
							context, content.comments.items));
					if (content.comments.more != null) {
						// The see-more entry goes last, which CommentListUpdater depends on when
						// it removes the final item before appending the next page. The more link
						// is stored for the next comment load.
						WeiboDetailPageActivity.getCommentAdapter(activity).items
								.add(new SeeMoreItem2(activity
										.getString(R.string.seemore)));
						WeiboDetailPageActivity.setMoreItem(activity, content.comments.more);
					}
					WeiboDetailPageActivity.getCommentListView(activity).setAdapter(
							WeiboDetailPageActivity.getCommentAdapter(activity));
				}
				break;
			case 2:
				if ((content.forwards != null)
						&& (content.forwards.items.size() > 0)) {
					WeiboDetailPageActivity.setForwardAdapter(activity, new CommentForwardAdapter(activity,
							context, content.forwards.items));
					if (content.forwards.more != null) {
						WeiboDetailPageActivity.getForwardAdapter(activity).items
								.add(new SeeMoreItem2(activity
										.getString(R.string.seemore)));
						// Each list stores its own next link.
						WeiboDetailPageActivity.setForwardNext(activity, content.forwards.more);
					}
					WeiboDetailPageActivity.getCommentListView(activity).setAdapter(
							WeiboDetailPageActivity.getForwardAdapter(activity));
				}
				break;
			}
			// The forward and comment layouts become clickable only when the page provides the
			// matching primary or secondary action.
			if (content.primaryAction != null) {
				WeiboDetailPageActivity.getForwardLayout(activity).setOnClickListener(
						new OpenLinkClickListener(this));
			}

			if (content.secondaryAction != null) {
				WeiboDetailPageActivity.getCommentLayout(activity).setOnClickListener(
						new OpenSecondaryLinkClickListener(this));
			}

		}
	}
}
