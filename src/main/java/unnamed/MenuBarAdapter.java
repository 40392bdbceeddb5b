/*
 * Supplies the menu bar's buttons from a list of ActionItem objects and reuses recycled rows
 * through an ImageTextHolder tag. Each row's icon, label and click listener are chosen by the
 * item's type: refresh, back home, or a generic action. A generic action's icon is looked up
 * locally and otherwise downloaded. The listeners it creates read this adapter's activity and
 * context fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class MenuBarAdapter
    extends BaseAdapter {
  final CListFullActivity activity;    
  private LayoutInflater inflater;
  /**
   * BackHomeClickListener uses this field to start the main activity, and RefreshClickListener2
   * passes it to refreshList.
   */
  Context context;
  /**
   * Every element must be an ActionItem, because getView casts each one.
   */
  private ArrayList items;
  
  public MenuBarAdapter(CListFullActivity activity, Context context, ArrayList items) {
    super();
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    return items.get(position);
  }

  public final long getItemId(int position) {
    // Row ids are plain positions, so they don't follow an item that moves in the list.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    View buttonView;
    ImageTextHolder holder = null;
    ActionItem actionItem = (ActionItem)items.get(position);
    // A row is reused only when its tag is an ImageTextHolder. Otherwise a fresh menubar_item is
    // inflated and its icon and name views are cached in a new holder.
    if ((convertView == null) 
        || (convertView.getTag() == null)
        || !(convertView.getTag() instanceof ImageTextHolder)) {
      holder = new ImageTextHolder(this);
      buttonView = inflater.inflate(R.layout.menubar_item, null);
      holder.image = (ImageView)buttonView.findViewById(R.id.icon);
      holder.title = (TextView)buttonView.findViewById(R.id.name);
      buttonView.setTag(holder);
    } else {
      buttonView = convertView;
      holder = (ImageTextHolder)buttonView.getTag();
    }
    
    Drawable icon = null;
    // Types 102 and 100 get a fixed icon, label and action. Any other type is drawn from the
    // item's own data.
    switch (actionItem.type) {
      case 102:
        holder.image.setBackgroundDrawable(activity.getResources()
            .getDrawable(R.drawable.button_icon_refresh));
        holder.title.setText(activity.getResources().getString(R.string.refresh));
        // A new listener is set on each bind and replaces the one left by the row's previous item.
        buttonView.setOnClickListener(new RefreshClickListener2(this));
        break;
      case 100:
        holder.image.setBackgroundDrawable(activity.getResources()
            .getDrawable(R.drawable.button_icon_home));
        holder.title.setText(activity.getResources().getString(R.string.backhome));
        buttonView.setOnClickListener(new BackHomeClickListener(this));
        break;
      default:
        icon = null;
        // 回收的行先清掉上一项的图标和名称
        holder.image.setBackgroundDrawable(null);
        holder.image.setImageDrawable(null);
        holder.title.setText("");
        // An exception from the local icon lookup leaves icon null, which falls back to
        // downloading from iconUrl.
        try {
          icon = activity.getResources().getDrawable(
            AppUtil.getButtonIcon(this.context, actionItem.kind, actionItem.id, actionItem.title));
        } catch (Exception e) { icon = null; }
        if (icon != null) {
          holder.image.setBackgroundDrawable(icon);
        } else {
          // An empty iconUrl leaves the icon empty. The rewrite is stored back into the item, e.g.
          // "a_32x32.png" becomes "a_64x64.png". Later calls find no "32x32" and change nothing.
          if (!actionItem.iconUrl.equals("")) {
            actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
            activity.imageDownload.loadImage(this.context, actionItem.iconUrl, holder.image, null, 0, 0, null, 0);
          }
        }
        // The title is set only when it is non-empty, else it stays empty.
        if (!actionItem.title.equals("")) {
          holder.title.setText(actionItem.title);
        }
        // The listener holds this row's actionItem, so a click opens the item that was bound last.
        buttonView.setOnClickListener(new OpenLabelListener(this, actionItem));
        break;
    }

    return buttonView;
  }
}
