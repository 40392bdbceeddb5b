/*
 * Adapts the activity's payItems list to rows that each show an icon and a label and carry a click
 * listener for their position; the field refers to that same ArrayList object.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.PaylistActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {

    ArrayList items;
    final PaylistActivity activity;
    Context context;
    private LayoutInflater inflater;


    public PayListAdapter(PaylistActivity activity, Context context)
    {
        this.activity = activity;
        items = activity.payItems;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A fresh row is inflated on every call, so the recycled view passed in is never reused.
        view = inflater.inflate(R.layout.paylistitem, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.listicon);
        TextView textview = (TextView)view.findViewById(R.id.name);
        // The icon is looked up by name at run time, so an item of type 2 uses the drawable named
        // paylogo_2.
        imageview.setImageResource(activity.getResources().getIdentifier((new StringBuilder("paylogo_")).append(((PayItem)items.get(i)).type).toString(), "drawable", activity.getPackageName()));
        textview.setText(((PayItem)items.get(i)).label);
        // Each row gets its own listener holding its position, which it uses to look up the item
        // on click.
        view.setOnClickListener(new PayItemClickListener(this, i));
        return view;
    }
}
