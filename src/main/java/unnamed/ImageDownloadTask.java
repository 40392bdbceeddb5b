/*
 * Saves an image in the background. The constructor picks a target file in a Downloads folder on
 * external storage and shows a toast saying whether saving can start. doInBackground fetches the
 * original-size image from the image server, and onPostExecute shows the saved location on
 * success.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private String url;
	private String filePath;
	private String result;
	private boolean success = false;

	public ImageDownloadTask(Context context, String url) {
		this.context = context;
		this.url = url;

		String status = Environment.getExternalStorageState();
		// If storage isn't mounted, filePath stays null and only the error toast is shown here.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			File dirFile = new File(Environment.getExternalStorageDirectory(), "Downloads");
			dirFile.mkdirs();
			// The file name comes from DensityUtil.getFileName applied to the image URL.
			filePath = new File(dirFile, DensityUtil.getFileName(url)).getPath();
			Toast.makeText(context, context.getString(R.string.ready2save),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, context.getString(R.string.errorstring8),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			result = NetworkHelper.downloadImage(context,
					AppConfig.getImageServerUrl(context) + "/utility/ImageShow.ashx?ShowOrg=1&U=" + url + AppConfig.getQuerySuffix(context),
					filePath);
			// success is set only if downloadImage returns without throwing; any exception is
			// printed and leaves it false.
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The parameter shadows the field, so this.result, the string returned by downloadImage,
		// is what the toast shows after the message.
		if (success) {
			Toast.makeText(
					context,
					context.getString(R.string.messagestring3) + "："
							+ this.result, Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}
}
