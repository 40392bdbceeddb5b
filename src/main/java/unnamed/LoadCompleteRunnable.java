/*
 * Reads the loader's activity and its actionResult, clears the content layout and the activity's
 * field holders, then adds views by field type. Types 0-2 are text, 3 a list, 4 a file and 5 a
 * photo, and each field gets one ItemHolder, in field order. Once all holders exist, it links
 * dependent lists to their parents and adds one submit button per action. It sets loaded at the
 * very end.
 */
package unnamed;

import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

/**
 * Builds the loaded form in the activity's content layout, on the UI thread: a label and an
 * input for each field, then one button for each action the form offers.
 */
final class LoadCompleteRunnable implements Runnable {
	private ActionLoader2 loader;

	LoadCompleteRunnable(ActionLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		ActionActivity activity = loader.activity;
		ActionResult result = activity.actionResult;
		// Inner mode writes the HTML title to the title view shared through ContentActivityGroup
		// instead of this activity's own.
		if (ActionActivity.isInnerMode(activity))
			ContentActivityGroup.titleText.setText(Html.fromHtml(result.title));
		else
			activity.titleText.setText(Html.fromHtml(result.title));

		LinearLayout form = activity.contentLayout;
		// Clearing both the views and the holder list keeps them in step when the form loads
		// again; otherwise old holders would point at views that were removed.
		form.removeAllViews();
		activity.fields.clear();
		for (int i = 0; i < result.fields.size(); i++) {
			FormField field = result.fields.get(i);
			View input;
			// Type 5 draws its own label inside the photo panel, so the label below is added only
			// for the other types.
			if (field.type == 5) {
				input = addPhotoPanel(activity, form, field);
			} else {
				TextView label = new TextView(activity);
				label.setText(field.label);
				form.addView(label);
				if (field.type == 3)
					input = addCatalogList(activity, form, field);
				else if (field.type == 4)
					input = addFileChooser(activity, form);
				else
					input = addTextInput(activity, form, field);
			}
			// i is the field's position in result.fields. items is copied, so when a parent list
			// refills it, the holder's list changes and the field's does not.
			ItemHolder holder = new ItemHolder(field, input, i);
			holder.items = new ArrayList<CatalogEntry>(field.items);
			activity.fields.add(holder);
		}
		// A list naming a parent is refilled from the server whenever the parent's choice changes.
		for (ItemHolder holder : activity.fields) {
			if (holder.field.parent.equals(""))
				continue;
			for (ItemHolder parent : activity.fields) {
				if (parent.field.name.equals(holder.field.parent) && parent.view instanceof Spinner)
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(activity, holder, parent));
			}
		}
		for (ActionItem item : result.items) {
			Button button = new Button(activity);
			button.setText(item.title);
			button.setOnClickListener(new FormSubmitClickListener(activity, item));
			form.addView(button);
		}
		// Set last, so anything that checks loaded sees a fully built form.
		activity.loaded = true;
	}

	/** Type 0 a line, 1 a box of several lines, 2 a password. */
	private static View addTextInput(ActionActivity activity, LinearLayout form, FormField field) {
		EditText edit = new EditText(activity);
		edit.setText(field.value);
		// Type numbers other than 1 and 2 fall to the single-line branch, like type 0.
		if (field.type == 1) {
			edit.setMinLines(3);
			edit.setOnEditorActionListener(new NoOpEditorActionListener(activity));
		} else if (field.type == 2) {
			edit.setSingleLine(true);
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			edit.setOnEditorActionListener(new SilentEditorActionListener(activity));
		} else {
			edit.setSingleLine(true);
			edit.setOnEditorActionListener(new DummyEditorActionListener(activity));
		}
		form.addView(edit);
		return edit;
	}

	private static View addCatalogList(ActionActivity activity, LinearLayout form, FormField field) {
		// The spinner shows names in field.items order, so a selected position maps to the same
		// index in the holder's copy of items.
		String[] names = new String[field.items.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = field.items.get(i).name;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simplespinner, names);
		adapter.setDropDownViewResource(R.layout.simplespinner);
		Spinner spinner = new Spinner(activity);
		spinner.setAdapter(adapter);
		form.addView(spinner);
		return spinner;
	}

	/** A button that opens the file list; the chosen file's name then shows instead, a tap removes it. */
	private static View addFileChooser(ActionActivity activity, LinearLayout form) {
		Button choose = new Button(activity);
		choose.setText(R.string.choose_file);
		choose.setOnClickListener(new OpenFileListClickListener(activity));
		TextView chosen = new TextView(activity);
		chosen.setVisibility(View.GONE);
		chosen.setOnClickListener(new ClearSelectionClickListener(activity));
		form.addView(choose);
		form.addView(chosen);
		// The activity tracks only one chooser, so a second type 4 field replaces these references
		// and resets the selection. The name view is returned and becomes the holder's view.
		activity.selection = null;
		activity.selectionEmptyView = choose;
		activity.selectionView = chosen;
		return chosen;
	}

	/** The photo's label and camera button; once taken, the photo and a button to take it again. */
	private static View addPhotoPanel(ActionActivity activity, LinearLayout form, FormField field) {
		TextView label = new TextView(activity);
		label.setText(field.label);
		Button take = new Button(activity);
		take.setText(R.string.take_photo);
		take.setOnClickListener(new CameraCaptureListener(activity));
		ImageView photo = new ImageView(activity);
		photo.setVisibility(View.GONE);
		Button reset = new Button(activity);
		reset.setText(R.string.retake_photo);
		reset.setVisibility(View.GONE);
		reset.setOnClickListener(new ResetPanelClickListener(activity));
		form.addView(label);
		form.addView(take);
		form.addView(photo);
		form.addView(reset);
		// As with the chooser, the activity tracks one panel: these fields point at the last type
		// 5 field built, and the holder stores the photo view.
		activity.panelValue = null;
		activity.panelLabelView = label;
		activity.panelInputView = take;
		activity.panelContentView = photo;
		activity.panelResetButton = reset;
		return photo;
	}
}
