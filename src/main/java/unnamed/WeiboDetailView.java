/*
 * Builds the detail page's layout, hands each inner view to the activity, wires the title bar and
 * then starts the first load. The constructor inflates detailpage_weibo into this layout, stores
 * every view with the activity's static setters, and calls activity.initView() only after they are
 * all set. Back, menu and touch handlers on the title bar and scroll view close the page, show the
 * menu bar or hide it again. Last it creates and shows a spinner progress dialog, then starts the
 * activity's load runnable on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;
import com.taltania.lingshi.client1602659.component.MyListView;
import com.taltania.lingshi.client1602659.component.MyScrollView;

public final class WeiboDetailView extends RelativeLayout {
   /**
    * Read by the listeners created below to reach the activity.
    */
   final WeiboDetailPageActivity activity;

   public WeiboDetailView(WeiboDetailPageActivity activity, Context context) {
      super(context);
      this.activity = activity;
      // Inflating with this view as root attaches the layout's children to it, so the findViewById
      // calls below find them.
      this.inflate(context, R.layout.detailpage_weibo, this);
      WeiboDetailPageActivity.setScrollView(activity, (MyScrollView)this.findViewById(R.id.detailpageScroll));
      WeiboDetailPageActivity.setAvatarView(activity, (ImageView)this.findViewById(R.id.avatar));
      WeiboDetailPageActivity.setUserNameView(activity, (TextView)this.findViewById(R.id.username));
      WeiboDetailPageActivity.setForwardLayout(activity, (RelativeLayout)this.findViewById(R.id.forwardbtn));
      WeiboDetailPageActivity.setCommentLayout(activity, (RelativeLayout)this.findViewById(R.id.commentbtn));
      WeiboDetailPageActivity.setContentView(activity, (TextView)this.findViewById(R.id.Content));
      WeiboDetailPageActivity.setPictureView(activity, (ImageView)this.findViewById(R.id.Picture));
      WeiboDetailPageActivity.setReTweetLayout(activity, (RelativeLayout)this.findViewById(R.id.reTweet));
      WeiboDetailPageActivity.setReTweetNameView(activity, (TextView)this.findViewById(R.id.reTweetName));
      WeiboDetailPageActivity.setReTweetContentView(activity, (TextView)this.findViewById(R.id.reTweetContent));
      WeiboDetailPageActivity.setReTweetPictureView(activity, (ImageView)this.findViewById(R.id.reTweetPicture));
      WeiboDetailPageActivity.setCommentNumberView(activity, (TextView)this.findViewById(R.id.CommentNumber));
      WeiboDetailPageActivity.setForwardNumberView(activity, (TextView)this.findViewById(R.id.ForwardNumber));
      WeiboDetailPageActivity.setCreateTimeView(activity, (TextView)this.findViewById(R.id.CreateTime));
      WeiboDetailPageActivity.setForwardListView(activity, (TextView)this.findViewById(R.id.ForwardList));
      WeiboDetailPageActivity.setCommentListTextView(activity, (TextView)this.findViewById(R.id.CommentList));
      WeiboDetailPageActivity.setCommentListView(activity, (MyListView)this.findViewById(R.id.detailpage_weibo_list));
      // One-pixel dividers between the comment rows.
      WeiboDetailPageActivity.getCommentListView(activity).setDividerHeight(1);
      // The title bar fields used below are read only after this call.
      activity.initView();
      activity.leftLayout.setVisibility(View.VISIBLE);
      activity.titlebar.setVisibility(View.VISIBLE);
      activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
      activity.btn_left.setOnClickListener(new BackClickListener10(this, activity));
      activity.btn_menu.setOnClickListener(new MenuClickListener11(this, activity));
      activity.titlebar.setOnTouchListener(new MenuTouchListener5(this, activity));
      // Touching the content hides the menu bar, so a menu opened with the menu button closes when
      // the user returns to the page.
      WeiboDetailPageActivity.getScrollView(activity).setOnTouchListener(new ListTouchListener3(this, activity));
      // Stored on the activity so other code, such as RetryLoadClickListener and
      // WeiboDetailUpdater, can show the same dialog later.
      WeiboDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
      WeiboDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
      WeiboDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
      // The user may cancel by back or by touching outside; that closes only the dialog, and
      // nothing here stops the thread started below.
      WeiboDetailPageActivity.getProgressDialog(activity).setCancelable(true);
      WeiboDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
      // Shown before the load thread starts, so the dialog is already up while the load runs on
      // its own thread.
      WeiboDetailPageActivity.getProgressDialog(activity).show();
      (new Thread(WeiboDetailPageActivity.getLoadRunnable(activity))).start();
   }
}
