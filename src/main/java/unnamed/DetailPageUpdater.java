/*
 * Fills the detail page from one loaded DetailPageData. It first copies the item, remark,
 * goods-info and shop actions, the picture list and the related goods onto the activity. It then
 * fills each view that CommodityDetailView handed to the activity. Empty strings hide optional
 * rows, and a missing action or button description hides the matching button or leaves it without
 * a listener. The click listeners it creates keep this updater and read the actions back from the
 * activity when tapped. Because it changes views, run must be called on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.R;

public final class DetailPageUpdater implements Runnable {
  private DetailPageData detailData;
  final CommodityDetailPageActivity activity;
  /**
   * The context used for image loading and dip conversion, and by the action listeners to launch
   * actions.
   */
  final Activity context;
  
  /**
   * Only stores the activity, the loaded data and the context for run; no view is touched here.
   */
  public DetailPageUpdater(CommodityDetailPageActivity activity, DetailPageData detailData, Activity context) {
    this.activity = activity;
    this.detailData = detailData;
    this.context = context;
  }

  public final void run() {
    // A null result leaves every view as CommodityDetailView set it up.
    if(this.detailData != null) {
      // The actions are stored before any listener is attached, because the listeners and the
      // button checks below read them back from the activity.
      CommodityDetailPageActivity.setItemAction(this.activity, this.detailData.item.actionItem);
      CommodityDetailPageActivity.setRemarkAction(this.activity, this.detailData.remark.action);
      CommodityDetailPageActivity.setPicList(this.activity, this.detailData.item.pictures);
      CommodityDetailPageActivity.setGoodsInfoAction(this.activity, this.detailData.goodsInfo.actionItem);
      CommodityDetailPageActivity.setShopAction(this.activity, this.detailData.shop.action);
      // This must be set before RelatedGoodsAdapter is built below, because the adapter takes its
      // list from this field.
      this.activity.relatedGoods = this.detailData.relatedGoods;
      if(this.detailData.item != null) {
        int size;
        // Only the first picture is shown here. An empty first entry leaves the picture view with
        // no image and no click listener.
        if(!CommodityDetailPageActivity.getPicList(this.activity)[0].equals("")) {
          // The request size is the picture view's current width passed through dipToPx, and it is
          // used for both the width and the height of the limited image URL.
          size = DensityUtil.dipToPx(this.context, (float)CommodityDetailPageActivity.getGoodsPicture(this.activity).getWidth());
          this.activity.imageDownload.loadImage(this.context, AppUtil.getLimitedImageUrl(this.context, CommodityDetailPageActivity.getPicList(this.activity)[0], size, size), CommodityDetailPageActivity.getGoodsPicture(this.activity), this.activity.graybmp, 0, 0, null, 0);
          // Tapping the picture opens the album with the full picture list.
          CommodityDetailPageActivity.getGoodsPicture(this.activity).setOnClickListener(new AlbumClickListener(this));
        }

        // When empty, the title, promotion name and promotion price keep whatever the layout held;
        // these rows are never hidden.
        if(!this.detailData.item.title.equals("")) {
          CommodityDetailPageActivity.getItemTitleView(this.activity).setText(this.detailData.item.title);
        }

        if(!this.detailData.item.promotionName.equals("")) {
          CommodityDetailPageActivity.getPromotionNameView(this.activity).setText(this.detailData.item.promotionName);
        }

        if(!this.detailData.item.promotionPrice.equals("")) {
          CommodityDetailPageActivity.getPromotionPriceView(this.activity).setText(this.detailData.item.promotionPrice);
        }

        if(!this.detailData.item.originalPrice.equals("")) {
          // Each optional line is shown only when its text
          // is non-empty, and is removed from the layout otherwise.
          CommodityDetailPageActivity.getOriginalPriceView(this.activity).setVisibility(View.VISIBLE);
          CommodityDetailPageActivity.getOriginalPriceView(this.activity).setText(this.detailData.item.originalPrice);
          // strike-through, added to the paint's other flags
          CommodityDetailPageActivity.getOriginalPriceView(this.activity).setPaintFlags(CommodityDetailPageActivity.getOriginalPriceView(this.activity).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          CommodityDetailPageActivity.getOriginalPriceView(this.activity).setVisibility(View.GONE);
        }

        if(!this.detailData.item.expressFee.equals("")) {
          CommodityDetailPageActivity.getExpressFeeView(this.activity).setVisibility(View.VISIBLE);
          CommodityDetailPageActivity.getExpressFeeView(this.activity).setText(this.detailData.item.expressFee);
        } else {
          CommodityDetailPageActivity.getExpressFeeView(this.activity).setVisibility(View.GONE);
        }

        if(!this.detailData.item.volume.equals("")) {
          CommodityDetailPageActivity.getVolumeView(this.activity).setVisibility(View.VISIBLE);
          CommodityDetailPageActivity.getVolumeView(this.activity).setText(this.detailData.item.volume);
        } else {
          CommodityDetailPageActivity.getVolumeView(this.activity).setVisibility(View.GONE);
        }

        if(!this.detailData.item.deadline.equals("")) {
          CommodityDetailPageActivity.getDeadlineView(this.activity).setVisibility(View.VISIBLE);
          CommodityDetailPageActivity.getDeadlineView(this.activity).setText(this.detailData.item.deadline);
        } else {
          CommodityDetailPageActivity.getDeadlineView(this.activity).setVisibility(View.GONE);
        }

        // The buy row needs both a button description and an item action; if either is missing,
        // the row is removed from the layout.
        if(this.detailData.item.buttonDetails != null && CommodityDetailPageActivity.getItemAction(this.activity) != null) {
          if(this.detailData.item.buttonDetails.visible) {
            CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.VISIBLE);
            CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setClickable(true);
            CommodityDetailPageActivity.getBuyGoodsTextView(this.activity).setText(this.detailData.item.buttonDetails.text);
            // A disabled button keeps its text and its clickable flag, but it gets the disabled
            // background and no click listener.
            if(!this.detailData.item.buttonDetails.disabled) {
              // Style picks the background: 0 gives the disabled look, 1 the buy look and 2 the
              // info look. Any other value leaves the background unchanged, but the listener is
              // still attached.
              switch(this.detailData.item.buttonDetails.style) {
              case 0:
                CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                break;
              case 1:
                CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_buy));
                break;
              case 2:
                CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_info));
              }

              CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setOnClickListener(new PrimaryActionClickListener(this));
            } else {
              CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
            }
          } else {
            // An invisible button description removes the row from the layout instead of leaving a
            // gap.
            CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.GONE);
          }
        } else {
          CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.GONE);
        }

        // Whether the remark block shows depends only on its text; empty text removes the block
        // from the layout.
        if(this.detailData.remark.text.equals("")) {
          CommodityDetailPageActivity.getRemarkLayout(this.activity).setVisibility(View.GONE);
        } else {
          // User name and time are filled only when non-empty, so a blank value keeps the layout's
          // text.
          CommodityDetailPageActivity.getRemarkLayout(this.activity).setVisibility(View.VISIBLE);
          if(!this.detailData.remark.text.equals("")) {
            CommodityDetailPageActivity.getRemarkTextView(this.activity).setText(this.detailData.remark.text);
          }

          if(!this.detailData.remark.userName.equals("")) {
            CommodityDetailPageActivity.getRemarkUserNameView(this.activity).setText(this.detailData.remark.userName);
          }

          if(!this.detailData.remark.time.equals("")) {
            CommodityDetailPageActivity.getRemarkUserTimeView(this.activity).setText(this.detailData.remark.time);
          }

          // Without a remark action the block is shown but gets no click listener.
          if(CommodityDetailPageActivity.getRemarkAction(this.activity) != null) {
            CommodityDetailPageActivity.getRemarkLayout(this.activity).setOnClickListener(new SecondaryInfoClickListener(this));
          }
        }

        // The goods-info row follows the same rules as the buy row, using its own button
        // description and action and SecondaryActionClickListener.
        if(this.detailData.goodsInfo.buttonDetails != null && CommodityDetailPageActivity.getGoodsInfoAction(this.activity) != null) {
          if(this.detailData.goodsInfo.buttonDetails.visible) {
            CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.VISIBLE);
            CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setClickable(true);
            CommodityDetailPageActivity.getGoodsInfoTextView(this.activity).setText(this.detailData.goodsInfo.buttonDetails.text);
            if(!this.detailData.goodsInfo.buttonDetails.disabled) {
              switch(this.detailData.goodsInfo.buttonDetails.style) {
              case 0:
                CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                break;
              case 1:
                CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_buy));
                break;
              case 2:
                CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_info));
              }

              CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setOnClickListener(new SecondaryActionClickListener(this));
            } else {
              CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
            }
          } else {
            CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.GONE);
          }
        } else {
          CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.GONE);
        }

        // An empty shop name hides the whole shop block, including the logo and the score.
        if(this.detailData.shop.name.equals("")) {
          CommodityDetailPageActivity.getOwnerShopLayout(this.activity).setVisibility(View.GONE);
        } else {
          CommodityDetailPageActivity.getOwnerShopLayout(this.activity).setVisibility(View.VISIBLE);
          if(!this.detailData.shop.logoUrl.equals("")) {
            // This reuses size from the main picture, now computed from the logo view's width.
            size = DensityUtil.dipToPx(this.context, (float)CommodityDetailPageActivity.getShopLogoView(this.activity).getWidth());
            this.activity.imageDownload.loadImage(this.context, AppUtil.getLimitedImageUrl(this.context, this.detailData.shop.logoUrl, size, size), CommodityDetailPageActivity.getShopLogoView(this.activity), this.activity.graybmp, 0, 0, null, 0);
          }

          if(!this.detailData.shop.name.equals("")) {
            CommodityDetailPageActivity.getShopNameView(this.activity).setText(this.detailData.shop.name);
          }

          if(!this.detailData.shop.scoreIcon.equals("")) {
            int drawableId = DensityUtil.getDrawableId(this.activity, this.detailData.shop.scoreIcon);
            // no bundled drawable: download the icon instead
            if(drawableId == 0) {
              // This fallback load passes the score view's current width and height, with "png"
              // and 1 as the last arguments; the other loads pass 0, 0, null and 0.
              this.activity.imageDownload.loadImage(this.context, this.detailData.shop.scoreIcon, CommodityDetailPageActivity.getShopScoreView(this.activity), this.activity.graybmp, CommodityDetailPageActivity.getShopScoreView(this.activity).getWidth(), CommodityDetailPageActivity.getShopScoreView(this.activity).getHeight(), "png", 1);
            } else {
              CommodityDetailPageActivity.getShopScoreView(this.activity).setImageResource(drawableId);
            }
          }

          // The goto-shop button gets a listener only when a shop action exists; otherwise this
          // code gives it none.
          if(CommodityDetailPageActivity.getShopAction(this.activity) != null) {
            CommodityDetailPageActivity.getGotoShopButton(this.activity).setOnClickListener(new ExtraActionClickListener(this));
          }
        }

        // Related goods are shown only when the list is non-null and non-empty and its first entry
        // has an icon URL; later entries are not checked here.
        if(this.detailData.relatedGoods == null || this.detailData.relatedGoods.size() == 0 || ((RelatedGoodsItem)this.detailData.relatedGoods.get(0)).iconUrl.equals("")) {
          CommodityDetailPageActivity.getRelateLayout(this.activity).setVisibility(View.GONE);
        }
        else {
          // A new adapter is built on each run that reaches this branch, and it replaces any
          // adapter the grid had before.
          CommodityDetailPageActivity.getRelateLayout(this.activity).setVisibility(View.VISIBLE);
          RelatedGoodsAdapter adapter = new RelatedGoodsAdapter(this.activity, this.activity);
          CommodityDetailPageActivity.getRelateGoodsGrid(this.activity).setAdapter(adapter);
        }
      }
    }

  }
}
