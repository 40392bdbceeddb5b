/*
 * Each row is bound through one of two view holder types stored in the view's tag. A recycled row
 * is reused only when its tag holds the holder type the entry needs; otherwise a fresh layout is
 * inflated and tagged. Images come from the activity's imageDownload, with URLs passed through
 * AppUtil.getLimitedImageUrl for the target size. For pages after the first, RefreshListRunnable
 * swaps in the grown list and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

/**
 * List adapter over the activity's list items. Entries whose content has type 1 use the shop layout,
 * and all others use the photo layout.
 */
public final class GalleryListAdapter extends BaseAdapter {
    /**
     * Supplies the screen and image sizes, imageDownload, the string resources and graybmp used
     * while binding rows.
     */
    private CListGalleryActivity activity;

    GalleryListAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
        // The list comes from the activity at construction; RefreshListRunnable reassigns items
        // when later pages are appended.
        items =  CListGalleryActivity.getListItems(activity);
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private LayoutInflater inflater;
    private Context context;
    ArrayList items;

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Every visible field is set on every bind, in both its shown and hidden state, because a
     * recycled row may still carry the values and visibility of another entry.
     */
    public final View getView( final int position, View view,
            ViewGroup parent) {

        View itemView = view;

        ListEntry entry = (ListEntry) items
                .get(position);
        // Stays false for entries with no content, type 0 or an unknown type, which then fall
        // through to the photo layout.
        boolean isSet = false;
        PhotoItemHolder holder;
        // An entry with no content skips the shop branch entirely and is drawn as a photo row.
        if (entry.content != null) {
            if (entry.content.type != 0) {

                // Type 1 entries use the shop layout
                switch (entry.content.type) {
                case 1:
                    ShopItemHolder shop_holder;

                    // A row last used for a photo entry carries a PhotoItemHolder, so it fails
                    // this check and a new shop layout is inflated rather than reused.
                    if ((itemView != null)
                            && (itemView.getTag() != null)
                            && (itemView.getTag() instanceof ShopItemHolder)) {
                        shop_holder = (ShopItemHolder) itemView.getTag();
                    } else {
                        shop_holder = new ShopItemHolder(this, (byte) 0);
                        itemView = this.inflater.inflate(
                                R.layout.listitemgallery_shop,
                                null);

                        shop_holder.image = (ImageView) itemView
                                .findViewById(R.id.galleryimg);
                        shop_holder.title = (TextView) itemView
                                .findViewById(R.id.title);
                        shop_holder.price = (TextView) itemView
                                .findViewById(R.id.PromotionPrice);
                        shop_holder.originalPrice = ((TextView) itemView
                                .findViewById(R.id.OriginalPrice));
                        // Width is computed in integer arithmetic, multiplying before dividing: a
                        // 1080-pixel screen gives 1080 * 3 / 5 = 648. It is set only when the
                        // layout is inflated, so reused rows keep the width they had then.
                        shop_holder.title.getLayoutParams().width = (CListGalleryActivity
                                .getScreenWidth(activity) * 3 / 5);

                        itemView.setTag(shop_holder);
                    }

                    // An empty image URL hides the image. Otherwise the shop image is requested at
                    // the screen width, passing 0 as the height both to the URL limiter and to
                    // loadImage.
                    if (!entry.content.shop.imageUrl.equals("")) {
                        shop_holder.image
                                .setVisibility(View.VISIBLE);
                        this.activity.imageDownload
                                .loadImage(
                                        this.context,
                                        AppUtil
                                                .getLimitedImageUrl(
                                                        this.context,
                                                        entry.content.shop.imageUrl,
                                                        CListGalleryActivity
                                                                .getScreenWidth(activity),
                                                        0),
                                        shop_holder.image,
                                        this.activity.graybmp,
                                        CListGalleryActivity.getScreenWidth(activity),
                                        0, null, 0);

                    } else {
                        shop_holder.image.setVisibility(View.GONE);
                    }

                    if (!entry.content.shop.title.equals("")) {
                        shop_holder.title
                                .setVisibility(View.VISIBLE);
                        // The title is parsed as HTML, so markup in the shop title is rendered
                        // rather than shown as text.
                        shop_holder.title.setText(Html
                                .fromHtml(entry.content.shop.title));
                    } else {
                        shop_holder.title.setVisibility(View.GONE);
                    }

                    if (!entry.content.shop.promotionPrice
                            .equals("")) {
                        shop_holder.price
                                .setVisibility(View.VISIBLE);
                        // The price is shown as the yuan string resource followed by the raw
                        // promotionPrice text, with no number formatting.
                        shop_holder.price
                                .setText(activity
                                        .getString(R.string.yuan)
                                        + entry.content.shop.promotionPrice);
                    } else {
                        shop_holder.price.setVisibility(View.GONE);
                    }

                    // Only the exact strings "0" and "" hide the original price; a value such as
                    // "0.00" is shown struck through.
                    if ((entry.content.shop.originalPrice
                            .equals("0"))
                            || (entry.content.shop.originalPrice
                                    .equals(""))) {
                        shop_holder.originalPrice
                                .setVisibility(View.GONE);
                    } else {
                        shop_holder.originalPrice
                                .setVisibility(View.VISIBLE);
                        shop_holder.originalPrice
                                .setText(activity
                                        .getString(R.string.yuan)
                                        + entry.content.shop.originalPrice);
                        // Strike through the original price
                        shop_holder.originalPrice
                                .getPaint()
                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Marks the row as bound so the photo block below is skipped.
                    isSet = true;
                    break;
                }

            }
        }
        if (!isSet) {
            // Logged on every photo-row bind, not only when a new view is created.
            AppUtil.printDebug("大图轮播列表 view new");
            // A row last used for a shop entry carries a ShopItemHolder, fails this check and gets
            // a new photo layout.
            if ((itemView != null)
                    && (itemView.getTag() != null)
                    && (itemView.getTag() instanceof PhotoItemHolder)) {
                holder = (PhotoItemHolder) itemView.getTag();
            } else {
                holder = new PhotoItemHolder(this, (byte) 0);
                itemView = this.inflater.inflate(
                        R.layout.photo_list_child, null);
                holder.image = ((ImageView) itemView
                        .findViewById(R.id.galleryimg));
                // Minimum height and minimum width both come from the image width, so the minimum
                // is square: an image width of 200 gives at least 200 by 200.
                holder.image.setMinimumHeight(CListGalleryActivity
                        .getImageWidth(activity));
                holder.image.setMinimumWidth(CListGalleryActivity
                        .getImageWidth(activity));
                holder.title = ((TextView) itemView
                        .findViewById(R.id.childtitle));
                holder.comment = ((TextView) itemView
                        .findViewById(R.id.childcomment));
                itemView.setTag(holder);
            }

            // The photo is requested at the activity's image width and height, while 0 and 0 are
            // passed for loadImage's own size arguments.
            activity.imageDownload
                    .loadImage(
                            context,
                            AppUtil.getLimitedImageUrl(
                                    context, entry.imageUrl,
                                    CListGalleryActivity.getImageWidth(activity),
                                    CListGalleryActivity.getImageHeight(activity)),
                            holder.image,
                            activity.graybmp, 0, 0,
                            null, 0);

            // An empty title or comment hides its view; any other text is rendered as HTML.
            if (entry.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html
                        .fromHtml(entry.title));
            }

            if (entry.comment.equals("")) {
                holder.comment
                        .setVisibility(View.GONE);
            } else {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(Html
                        .fromHtml(entry.comment));
            }
        }


        // Returns either the recycled view or the newly inflated one, whichever holds the holder
        // bound above.
        return itemView;
    }

}
