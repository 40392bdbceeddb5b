/*
 * Feeds the gallery widget one ImageView per BaseEntry in the activity's gallery list. Each view
 * is sized to the activity's image width and height, its picture is fetched through the activity's
 * imageDownload, and a click opens that entry through GalleryItemClickListener.
 * RefreshListRunnable either builds a new adapter for page 1 or, for later pages, points items at
 * the grown list and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {

    final CListGalleryActivity activity;

    GalleryAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
            // The list is taken from the activity once here; later pages reach this adapter only
            // because RefreshListRunnable reassigns items and notifies it.
            this.items = CListGalleryActivity.getGalleryItems(activity);

        this.context = context;
    }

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
     * A new ImageView is built only when there is no recycled view, so any size or scale settings
     * apply just to new views and recycled views keep theirs.
     */
    public final View getView( int position, View convertView,
            ViewGroup parent) {

        ImageView mImgViewbgmap;
        // A null item returns the recycled view as it is, or an empty view when there is none.
        if (convertView == null) {
            BaseEntry item = (BaseEntry) items.get(position);
            if (item == null) {
                return new ImageView(context);
            } else {
                mImgViewbgmap = new ImageView(context);
                mImgViewbgmap
                        .setLayoutParams(new Gallery.LayoutParams(CListGalleryActivity
                                .getImageWidth(activity), CListGalleryActivity.getImageHeight(activity)));
                mImgViewbgmap.setAdjustViewBounds(false);
                // CENTER keeps the picture at its own size inside the fixed gallery cell, with no
                // scaling to fit.
                mImgViewbgmap.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            mImgViewbgmap = (ImageView) convertView;
        }
        // The item is read again here so the new-view and recycled-view paths share the binding
        // below.
        BaseEntry galleryItem = (BaseEntry) items
                .get(position);
        if (galleryItem == null) {
            return mImgViewbgmap;
        }

        // The URL is limited to the same width and height as the cell, so the fetched picture
        // matches the layout size set above.
        this.activity.imageDownload
                .loadImage(
                        context,
                        AppUtil.getLimitedImageUrl(context,
                                galleryItem.imageUrl,
                                CListGalleryActivity.getImageWidth(activity),
                                CListGalleryActivity.getImageHeight(activity)), mImgViewbgmap,
                        activity.graybmp, 0, 0, null, 0);

        mImgViewbgmap.setClickable(true);
        // A new listener is attached on every bind because a recycled view must open the entry now
        // at this position, not the one it showed before.
        mImgViewbgmap
                .setOnClickListener(new GalleryItemClickListener(this,
                        galleryItem));
        return mImgViewbgmap;
    }

}
