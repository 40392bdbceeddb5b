/*
 * Shows a caller-supplied list of ActionItem labels as text rows with an optional arrow image. The
 * row at the activity's selected label index gets a different text color from the rest. Tapping a
 * row's text hands that label to LabelClickListener, which makes it the activity's current action
 * and reloads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {
    Context context;
    final CListGalleryActivity activity ;


    public LabelAdapter(CListGalleryActivity activity, Context contextPara,
            ArrayList labels) {
        this.activity = activity;
        this.context = contextPara;
        // The list passed in is kept as given, so changes the caller makes to it show on the next
        // redraw.
        this.items = labels;
        this.inflater = ((LayoutInflater) contextPara
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    private LayoutInflater inflater;
    private ArrayList items;

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View view,
            ViewGroup parent) {
        View itemView = view;
        final ActionItem label = (ActionItem) this.items.get(position);
        // A null label binds nothing and returns the recycled view unchanged.
        if (label == null) {
            return itemView;
        } else {

            LabelHolder holder;

            // Any tagged view is reused and its tag cast to LabelHolder, so this adapter expects
            // to receive only rows that it created itself.
            if ((itemView != null) && (itemView.getTag() != null)) {
                holder = (LabelHolder) itemView.getTag();
            } else {
                holder = new LabelHolder(this);
                itemView = this.inflater.inflate(R.layout.labelitem,
                        null);
                holder.label = (TextView) itemView
                        .findViewById(R.id.text);
                holder.arrow = ((ImageView) itemView
                        .findViewById(R.id.arrow));

                itemView.setTag(holder);
            }

            // Both colors are set explicitly because a reused row may have been the selected one
            // before; only the row whose position equals the selected index gets CustomListColor3.
            if (CListGalleryActivity.getSelectedLabelIndex(activity) == position) {
                holder.label.setTextColor(this.activity
                        .getResources()
                        .getColor(
                                R.color.CustomListColor3));
            } else {
                holder.label.setTextColor(this.activity
                        .getResources()
                        .getColor(
                                R.color.CustomListColor2));
            }

            // Style 10 shows the up arrow and style 11 the down arrow. Other types keep whatever
            // image the reused row already had.
            if (label.style == 10) {
                holder.arrow
                        .setImageResource(R.drawable.arrow_label_up);
            } else if (label.style == 11) {
                holder.arrow
                        .setImageResource(R.drawable.arrow_label_down);
            }

            holder.label.setText(label.title);

            // The listener sits on the text view, not the whole row, and is replaced on each bind
            // so a reused row acts on the label now at this position.
            holder.label
                    .setOnClickListener(new LabelClickListener(this,
                            label));
            return itemView;
        }

    }

}
