/*
 * Builds the map info card. It inflates the map_info layout into itself, lets the MapCardActivity
 * set up its title bar, and wires the back, menu and touch listeners. It then stores references to
 * the card's views on the activity before the activity loads its data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.MapCardActivity;
import com.taltania.lingshi.client1602659.R;

public final class MapCardView extends LinearLayout{

	final MapCardActivity activity;
	
	public MapCardView(MapCardActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.map_info, this);
		// Runs after inflation and before any of the activity's title bar fields are touched
		// below.
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		activity.btn_left.setOnClickListener(new BackButtonListener2(this,activity));
		activity.btn_menu.setOnClickListener(new MapMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new MapTouchListener(this,activity));
		this.setOnTouchListener(new MapTouchListener2(this,activity));
		
		activity.picture = (ImageView) findViewById(R.id.picture);
		activity.title=(TextView)findViewById(R.id.title);
		activity.vehicleText = (TextView) findViewById(R.id.vehicleText);
		activity.addressText = (TextView) findViewById(R.id.addressText);
		activity.phonetemptext = (TextView) findViewById(R.id.phonetemptext);
		activity.layout_phone=(RelativeLayout)findViewById(R.id.layout_phone);
		
		// Called last, after every view reference has been assigned to the activity.
		activity.initData();
	}
	
}
