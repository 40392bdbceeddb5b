/*
 * Builds a submission from the action activity's field holders. Scalar fields are URL-encoded into
 * a query string, and file fields become UploadFile objects. Both then go to
 * ActionLauncher.startActionForResult with the button's ActionItem. A file that cannot be read
 * stops the whole submission with a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.ActionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A button of an action form: sends the form's values as "&Name=value" after the button's action
 * (a server-resolved one), with the attached file and the photo as uploads when there are any.
 */
public final class FormSubmitClickListener implements View.OnClickListener {
	private ActionActivity activity;
	private ActionItem item;

	public FormSubmitClickListener(ActionActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		StringBuilder query = new StringBuilder();
		ArrayList<UploadFile> files = new ArrayList<UploadFile>();
		try {
			// Fields are visited in the order of activity.fields, which is the order their
			// parameters take in the query.
			for (ItemHolder holder : activity.fields) {
				FormField field = holder.field;
				if (field.type == 3) {
					int position = ((Spinner) holder.view).getSelectedItemPosition();
					// A negative position (nothing chosen) or one past the entries sends no
					// parameter for this list.
					if (position >= 0 && position < holder.items.size())
						query.append("&" + field.name + "=" + URLEncoder.encode(holder.items.get(position).value, "UTF-8"));
				} else if (field.type == 4) {
					// The file field adds nothing when no path has been selected in the activity.
					if (activity.selection != null) {
						File file = new File(activity.selection);
						byte[] data = readFile(file);
						// A null from readFile becomes an IOException, so it takes the toast path
						// below with the file's name as the message.
						if (data == null)
							throw new IOException(file.getName());
						files.add(upload(field.name, file.getName(), "application/octet-stream", data));
					}
				} else if (field.type == 5) {
					// The photo bytes go under the fixed name camera.jpg, and only once panelValue
					// has been set.
					if (activity.panelValue != null)
						files.add(upload(field.name, "camera.jpg", "image/jpeg", activity.panelValue));
				} else {
					// Types 0 to 2 and any unknown type are read as text views; name Title with
					// text "a b" appends "&Title=a+b".
					query.append("&" + field.name + "=" + URLEncoder.encode(((TextView) holder.view).getText().toString(), "UTF-8"));
				}
			}
		} catch (IOException e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		// With no uploads, null is passed instead of an empty array.
		ActionLauncher.startActionForResult(activity, item, query.toString(),
				files.isEmpty() ? null : files.toArray(new UploadFile[files.size()]));
	}

	private static UploadFile upload(String fieldName, String fileName, String contentType, byte[] data) {
		UploadFile file = new UploadFile();
		file.fieldName = fieldName;
		file.fileName = fileName;
		file.contentType = contentType;
		file.data = data;
		return file;
	}

	/** A file's bytes, null when it cannot be read. */
	public static byte[] readFile(File file) {
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Copies 4096-byte chunks until read reports end of stream with -1.
			while ((count = in.read(buffer)) > 0)
				out.write(buffer, 0, count);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}
