/*
 * Starts the camera app to take a photo into camera.jpg under the app's folder on external
 * storage, with request code 1 for the result. If storage isn't mounted it warns with the storage
 * state and stops; otherwise it creates the file and its folders when missing and passes the
 * file's URI as the output.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener {
	private ActionActivity activity;
	
	public CameraCaptureListener(ActionActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		String state = Environment.getExternalStorageState();
		// Any other state, such as a removed card, ends here; the raw state string is appended to
		// the warning text.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
			alertbox.setMessage(activity.getString(R.string.warnstring2) + state)
				.setCancelable(true)
				.create()
				.show();
			return;
		}
				
		// Built from the storage root's full path, e.g. root /mnt/sdcard gives
		// /mnt/sdcard/Android/data/<package>/files/camera.jpg.
		String fileName = Environment.getExternalStorageDirectory().getPath() + File.separatorChar +
							"Android/data/" + activity.getPackageName() + "/files/camera.jpg";
		File file = new File(fileName);
		// A failure here is only logged, and only when the debugLog string is 1; the capture
		// request is still sent with the same path.
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (IOException e) {
			if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
				Log.e("ZhuiDebug", "Could not create file.", e);
			}
		}
		AppUtil.logDebug("ZhuiDebug", fileName);

		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, 1);
	}
}
