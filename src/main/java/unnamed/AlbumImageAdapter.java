/*
 * Builds one album row per image name for an AdapterView, inflating albumitem_b and passing each
 * name to the owning AlbumActivity's imageDownload loader. The row count is the length of the name
 * array, and the ImageView of a built row is stored as that row's tag so that a recycled row can
 * skip findViewById. A row whose name is empty gets no load request at all.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.R;

public final class AlbumImageAdapter extends BaseAdapter {

	private Context context;
    private LayoutInflater inflater;
    private AlbumActivity activity;

    private String[] mImageNames;
    
    private ImageView imageView;
    
    /**
     * The inflater is looked up once here, and the name array is kept as passed rather than
     * copied.
     */
    public AlbumImageAdapter(AlbumActivity activity, Context context, String[] imageNames) {
    	this.activity = activity;
		this.context = context;
		mImageNames = imageNames;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
	@Override
	public int getCount() {
		return mImageNames.length;
	}
	
	@Override
	public Object getItem(int position) {
        return mImageNames;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// An empty name returns the recycled view unchanged, or an empty row when there is none.
		if(mImageNames[position].equals("")){
			return convertView != null ? convertView : inflater.inflate(R.layout.albumitem_b, null);
		}
		
		// Only rows built by the else branch carry a tag, so a row inflated by the empty-name path
		// has none and is inflated again here with a fresh lookup.
		if(convertView != null && convertView.getTag() != null){
			imageView = (ImageView)convertView.getTag();
		}else {
			convertView = inflater.inflate(R.layout.albumitem_b, null);
			imageView = (ImageView)convertView.findViewById(R.id.albumpic_b);
			convertView.setTag(imageView);
		}

		// The same bound is passed as both width and height to AppUtil.getLimitedImageUrl, so the
		// requested image is limited on both sides.
		int maxSize = DensityUtil
				.dipToPx(context, 320.0F);
		activity.imageDownload.loadImage(context,
				AppUtil.getLimitedImageUrl(
						context, mImageNames[position], maxSize, maxSize), imageView,
						activity.graybmp, 0, 0, null, 0);
		
		return convertView;
	}
	
}
