/*
 * Reverses what the web-view touch listeners do: it hides both floating buttons and shows the
 * toolbar again. The show-toolbar button it is attached to hides itself here.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ToolbarRestoreClickListener implements View.OnClickListener{
	private ContentPageLayout cpLayout;
	
	ToolbarRestoreClickListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final void onClick(View view) {
		ContentShowActivity.getFloatingBackButton(cpLayout.activity).setVisibility(View.GONE);
		ContentShowActivity.getShowToolbarButton(cpLayout.activity).setVisibility(View.GONE);					
		ContentShowActivity.getToolbar(cpLayout.activity).setVisibility(View.VISIBLE);
	}
	
}
