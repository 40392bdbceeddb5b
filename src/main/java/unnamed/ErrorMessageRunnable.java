/*
 * GridLoadTask posts this through the activity's handler when a loaded page reports failure; run
 * passes the failed PageResult to the activity's showError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

 final class ErrorMessageRunnable
   implements Runnable
 {
	 private GridLoadTask owner;
	 private PageResult result;
	 private String text;
	 
	 /**
	  * Keeps the task, the failed status and its message.
	  */
	 ErrorMessageRunnable(GridLoadTask paramGridLoadTask,PageResult result1,String paramString)
	 {
		 this.owner=paramGridLoadTask;
		 this.result=result1;
		 this.text=paramString;
	 }

   public final void run()
   {
	   this.owner.activity.showError(this.owner.activity,result);
     ArrayList localArrayList = new ArrayList();
     HashMap localHashMap = new HashMap();
     localHashMap.put("text", text);
     localArrayList.add(localHashMap);
   }
 }
