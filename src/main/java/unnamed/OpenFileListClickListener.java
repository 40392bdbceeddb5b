/*
 * Click handler that builds an Intent for FileListActivity from the clicked view's context and
 * launches it for a result through the stored activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.FileListActivity;

public final class OpenFileListClickListener implements View.OnClickListener {
    /**
     * Kept so that startActivityForResult runs on the activity that receives the returned result,
     * not on the clicked view's context.
     */
    private ActionActivity activity;

    public OpenFileListClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent fileListIntent = new Intent(v.getContext(), FileListActivity.class);
        // request code 3: result is handled by ActionActivity.onActivityResult
        this.activity.startActivityForResult(fileListIntent, 3);
    }
}
