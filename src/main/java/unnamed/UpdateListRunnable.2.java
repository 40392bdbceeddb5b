package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread and shows the label dialog for a page result that had no content.
 */
final class UpdateListRunnable implements Runnable {

    private LoadGalleryTask task;

    private PageResult list;

    private String labelName;

    UpdateListRunnable(LoadGalleryTask task,
            PageResult pageResult,
            String labelName) {
        this.task = task;
        this.list = pageResult;
        this.labelName = labelName;
    }

    public final void run() {
        this.task.activity.showLabelDialog(this.task.activity, this.list);
        ArrayList items = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", this.labelName);
        items.add(item);
    }
}
