package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ContextImageViewClickListener implements
		DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;

	public ContextImageViewClickListener(Context c, String s) {
		context = c;
		sourceId = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Same as ActivityImageViewClickListener, but it starts the viewer from any Context.
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		context.startActivity(intent);
	}
}
