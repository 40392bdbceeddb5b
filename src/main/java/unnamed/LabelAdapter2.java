/*
 * Adapter for a list of ActionItem labels. Each row shows the label title, colored differently
 * when its position equals the activity's selected label index, with an arrow image chosen by
 * style. A recycled view is reused whenever it carries a tag, with its views held in a
 * LabelViewHolder. Tapping a row's text hands that label to a LabelClickListener2.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

//标签数据适配器
public final class LabelAdapter2 extends BaseAdapter {
	
	
	final CListGridImgTxtActivity activity;
	Context context;
	private ArrayList labels;
	private LayoutInflater inflater;
	
	public LabelAdapter2(CListGridImgTxtActivity activity, Context context ,ArrayList labels)
	{
		this.activity = activity;
		this.context = context;
		this.labels=labels;
		inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ret=convertView;
		ActionItem item=(ActionItem)labels.get(position);
		// A null label returns the recycled view unchanged, which is null when there is none.
		if(item==null)
			return ret;
		LabelViewHolder viewholder=null;
		// A recycled view without a tag is not reused; a fresh labelitem layout is inflated
		// instead.
		if(convertView==null || convertView.getTag()==null){
			viewholder=new LabelViewHolder(this);
			ret=inflater.inflate(R.layout.labelitem, null);
			viewholder.text=(TextView)ret.findViewById(R.id.text);			
			viewholder.arrow=(ImageView)ret.findViewById(R.id.arrow);
			ret.setTag(viewholder);
		}else{
			viewholder=(LabelViewHolder)convertView.getTag();
		}
		
		// The color is set on every bind, so a recycled row never keeps another position's
		// selection color.
		if(CListGridImgTxtActivity.getSelectedLabelIndex(activity)==position)
			viewholder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor3));
		else
			viewholder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor2));
		
		// style 10 shows the up arrow and 11 the down arrow; any other value leaves whatever
		// image the view already had.
		if(item.style==10)	viewholder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if(item.style==11)	viewholder.arrow.setImageResource(R.drawable.arrow_label_down);
		
		viewholder.text.setText(item.title);
		// The listener goes on the text view only, not on the whole row.
		viewholder.text.setOnClickListener(new LabelClickListener2(this, item));
		
		return ret;
	}

}
