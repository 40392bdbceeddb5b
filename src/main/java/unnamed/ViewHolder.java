/*
 * Field holder for the child views of one row. It can only be built through the package-private
 * constructor, which ignores both the adapter and the byte it takes.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

//对Adapter中的view重用
final class ViewHolder {
	ImageView leftIcon;
	ImageView listIcon;
	TextView titleView;
	TextView subtitleView;
	TextView summaryView;
	TextView extraView;
	TextView actionView;
	RelativeLayout container;
	TextView footerView;
	TextView loadingView;
	ImageView rightIcon;

	private ViewHolder(CListFullAdapter adapter) {
	}

	ViewHolder(CListFullAdapter adapter, byte marker) {
		this(adapter);
	}
}
