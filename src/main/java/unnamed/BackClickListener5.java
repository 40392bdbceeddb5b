/*
 * Closes the content screen when the title-bar back button is tapped, by finishing the activity
 * the layout holds.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class BackClickListener5 implements View.OnClickListener{
	private ContentPageLayout cpLayout;
	
	BackClickListener5(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final void onClick(View v) {
		cpLayout.activity.finish();
	}
	
}
