/*
 * GridLoadTask posts this after a successful page load; it resets the activity title to the
 * app_name string.
 */
package unnamed;

import com.taltania.lingshi.client1602659.R;

 final class TitleResetRunnable
   implements Runnable
 {

	 private GridLoadTask owner;
	 
	 TitleResetRunnable(GridLoadTask paramGridLoadTask)
	 {
		 this.owner=paramGridLoadTask;
	 }

   public final void run()
   {
	   owner.activity.setTitle(owner.activity.getString(R.string.app_name));
   }
 }
