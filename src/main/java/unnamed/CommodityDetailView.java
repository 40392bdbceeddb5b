/*
 * Builds the commodity detail page. It inflates the layout, reads the inner-mode flag and the
 * ActionItem from the activity's intent, and hands each view the page needs to the activity
 * through static setters. In inner mode only a scroll touch listener is added; otherwise the title
 * bar, back button and menu button are set up. It then shows a cancelable spinner dialog and
 * starts the activity's load task on a new thread. All views are registered before that thread
 * starts, and DetailPageUpdater later reads them back through the matching getters.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyScrollView;

public final class CommodityDetailView extends RelativeLayout {
  /**
   * The owning activity; the back, menu and touch listeners in this package reach it through this
   * field.
   */
  final CommodityDetailPageActivity activity;

  public CommodityDetailView(CommodityDetailPageActivity activity, Context context) {
    super(context);
    this.activity = activity;
    // Inflates detailpage_shop with this layout as its parent, so the findViewById calls below
    // search inside it.
    this.inflate(context, R.layout.detailpage_shop, this);
    // A missing InnerMode extra counts as false, which selects the full page with its own title
    // bar.
    CommodityDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
    // A missing ActionItem extra stores null.
    CommodityDetailPageActivity.setItem(activity, (ActionItem)activity.getIntent().getSerializableExtra("ActionItem"));
    CommodityDetailPageActivity.setScrollView(activity, (MyScrollView)this.findViewById(R.id.detailpageScroll));
    CommodityDetailPageActivity.setGoodsPicture(activity, (ImageView)this.findViewById(R.id.goodsPicture));
    CommodityDetailPageActivity.setItemTitleView(activity, (TextView)this.findViewById(R.id.Itemtitle));
    CommodityDetailPageActivity.setPromotionNameView(activity, (TextView)this.findViewById(R.id.PromotionName));
    CommodityDetailPageActivity.setPromotionPriceView(activity, (TextView)this.findViewById(R.id.PromotionPrice));
    CommodityDetailPageActivity.setOriginalPriceView(activity, (TextView)this.findViewById(R.id.OriginalPrice));
    CommodityDetailPageActivity.setExpressFeeView(activity, (TextView)this.findViewById(R.id.ExpressFee));
    CommodityDetailPageActivity.setVolumeView(activity, (TextView)this.findViewById(R.id.Volume));
    CommodityDetailPageActivity.setDeadlineView(activity, (TextView)this.findViewById(R.id.Deadline));
    CommodityDetailPageActivity.setBuyGoodsLayout(activity, (RelativeLayout)this.findViewById(R.id.buygoods));
    CommodityDetailPageActivity.setBuyGoodsTextView(activity, (TextView)this.findViewById(R.id.buygoodsText));
    CommodityDetailPageActivity.setRemarkLayout(activity, (RelativeLayout)this.findViewById(R.id.RemarklLayout));
    CommodityDetailPageActivity.setRemarkTextView(activity, (TextView)this.findViewById(R.id.remarkText));
    CommodityDetailPageActivity.setRemarkUserNameView(activity, (TextView)this.findViewById(R.id.remarkusername));
    CommodityDetailPageActivity.setRemarkUserTimeView(activity, (TextView)this.findViewById(R.id.remarkuserTime));
    CommodityDetailPageActivity.setGoodsInfoLayout(activity, (RelativeLayout)this.findViewById(R.id.goodsinfo));
    CommodityDetailPageActivity.setGoodsInfoTextView(activity, (TextView)this.findViewById(R.id.goodsinfoText));
    CommodityDetailPageActivity.setOwnerShopLayout(activity, (RelativeLayout)this.findViewById(R.id.OwnerShopLayout));
    CommodityDetailPageActivity.setShopLogoView(activity, (ImageView)this.findViewById(R.id.ShopLogo));
    CommodityDetailPageActivity.setShopNameView(activity, (TextView)this.findViewById(R.id.ShopName));
    CommodityDetailPageActivity.setShopScoreView(activity, (ImageView)this.findViewById(R.id.ShopScore));
    CommodityDetailPageActivity.setGotoShopButton(activity, (TextView)this.findViewById(R.id.GotoShopButtom));
    CommodityDetailPageActivity.setRelateLayout(activity, (RelativeLayout)this.findViewById(R.id.RelateLayout));
    CommodityDetailPageActivity.setRelateGoodsGrid(activity, (GridView)this.findViewById(R.id.RelateGoodsGrid));
    // In inner mode the title bar is not set up, and touching the scroll view only hides
    // ContentActivityGroup's shared menu bar.
    if(CommodityDetailPageActivity.isInnerMode(activity)) {
      CommodityDetailPageActivity.getScrollView(activity).setOnTouchListener(new ContentTouchListener(this, activity));
    } else {
      // Called before any title bar member is used; the next lines make the bar visible and attach
      // the back, menu and touch listeners.
      activity.initView();
      activity.leftLayout.setVisibility(View.VISIBLE);
      activity.titlebar.setVisibility(View.VISIBLE);
      activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
      activity.btn_left.setOnClickListener(new BackClickListener6(this, activity));
      activity.btn_menu.setOnClickListener(new MenuClickListener6(this, activity));
      activity.titlebar.setOnTouchListener(new TitleBarTouchListener2(this, activity));
      // Touches on the title bar or the scroll view hide the activity's menu bar without consuming
      // the event.
      CommodityDetailPageActivity.getScrollView(activity).setOnTouchListener(new PageTouchListener(this, activity));
    }

    // The dialog is stored on the activity, so other code can reach it through getProgressDialog.
    CommodityDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
    CommodityDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
    CommodityDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
    // Back or a touch outside dismisses the spinner; nothing here stops the load thread when that
    // happens.
    CommodityDetailPageActivity.getProgressDialog(activity).setCancelable(true);
    CommodityDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
    CommodityDetailPageActivity.getProgressDialog(activity).show();
    (new Thread(CommodityDetailPageActivity.getLoadTask(activity))).start();
  }
}
