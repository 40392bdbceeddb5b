/*
 * Builds the image viewer's menu bar entries from ActionItem objects. Each row is inflated from
 * menubar_item, and its icon and label views are cached in an ImageItemViewHolder set as the tag.
 * Type 100 becomes a home entry wired to HomeClickListener, and type 105 a save-image entry wired
 * to ImageViewClickListener. The context and activity fields are package-visible so those
 * listeners can use them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ImageViewerActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

/**
 * 菜单适配器
 *
 */
public final class MenuAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * HomeClickListener uses this context to start the main activity.
     */
    Context context;
    final ImageViewerActivity activity;

    public MenuAdapter(ImageViewerActivity activity, Context c, ArrayList aItems) {
    	this.activity = activity;
        context = c;
        items = aItems;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ImageItemViewHolder holder = null;

        // A recycled view is reused only when its tag is an ImageItemViewHolder; otherwise a fresh
        // row is inflated.
        if (v == null || v.getTag() == null
                || !(v.getTag() instanceof ImageItemViewHolder)) {
            holder = new ImageItemViewHolder(this);
            // Inflating with a null parent means the layout attributes on the row's root element
            // aren't applied.
            v = inflater.inflate(R.layout.menubar_item, null);

            holder.icon = (ImageView)v.findViewById(R.id.icon);
            holder.label = (TextView)v.findViewById(R.id.name);
            v.setTag(holder);
        } else {
            holder = (ImageItemViewHolder) v.getTag();
        }

        // Every item must be an ActionItem, or this cast throws ClassCastException.
        final ActionItem item = (ActionItem) items.get(position);
        switch (item.type) {
        case 100:
        	holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_home));
        	holder.label.setText(activity.getResources().getString(R.string.backhome));
        	v.setOnClickListener(new HomeClickListener(this));
            break;
        case 105:
        	holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_save));
        	holder.label.setText(activity.getResources().getString(R.string.downloadimage));
        	v.setOnClickListener(new ImageViewClickListener(this));
            break;
        // For any other type nothing is set, so a recycled row keeps its earlier icon, label and
        // listener.
        default:
        	break;
        }
        return v;
    }
}
