/*
 * Options row click handler that starts the ZXing CaptureActivity scanner from the
 * OptionListActivity reached through the adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScanClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, CaptureActivity.class);
        adapter.activity.startActivity(intent);
    }

    private OptionAdapter adapter;

    ScanClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }
}
