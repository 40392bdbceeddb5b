package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;

final class TitleTouchListener implements View.OnTouchListener {
	private AlbumLayout albumlayout;

	TitleTouchListener(AlbumLayout albumlayout, AlbumActivity paramActivity) {
		this.albumlayout = albumlayout;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Touching the title bar closes the open menu, the same as touching the gallery does.
		albumlayout.activity.menuBar.closeMenu();

		// 返回值位true，表示直接消费掉了此移动事件,如果为false，则下一个view或activity会
		// 继续分派消费此移动事件
		return false;
	}
}
