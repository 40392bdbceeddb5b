package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.CListActivity;

final class TitleTouchListener implements View.OnTouchListener {
	private AlbumLayout albumlayout;
	private CatalogLayout layout;

	TitleTouchListener(AlbumLayout albumlayout, AlbumActivity paramActivity) {
		this.albumlayout = albumlayout;
	}

	TitleTouchListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Touching the title bar closes the open menu, the same as touching the gallery or the
		// list does.
		if (albumlayout != null)
			albumlayout.activity.menuBar.hide();
		else
			this.layout.activity.menuBar.hide();

		// 返回值位true，表示直接消费掉了此移动事件,如果为false，则下一个view或activity会
		// 继续分派消费此移动事件
		return false;
	}
}
