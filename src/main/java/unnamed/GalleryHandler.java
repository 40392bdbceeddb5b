/*
 * Gallery activity's Handler; the constructor ignores the activity and every message goes straight
 * to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

public final class GalleryHandler extends Handler {

    public GalleryHandler(CListGalleryActivity activity) {
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
