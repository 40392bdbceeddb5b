/*
 * Acts on a tap in the payment list according to the tapped item's type. Type 1 checks for a
 * specific installed package and then either starts ApkDownloader in the background or runs
 * PayTask. Type 2 only shows a wait message, and any other type does nothing.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {

	private PayListAdapter adapter;
    private int position;
    PayItemClickListener(PayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
    	int type = ((PayItem) adapter.items.get(position)).type;
    	switch (type) {
	    	case 1:		// 使用安全支付
	    	{
	    		AlipayDetector detector = new AlipayDetector(adapter.activity);
	    		boolean alipayInstalled = false;
	    		
                // Scans every installed package for the named one, comparing case-insensitively
                // and stopping at the first match.
                List<PackageInfo> pkgList = detector.context.getPackageManager().getInstalledPackages(0);
                for (int idx = 0; idx < pkgList.size(); ++idx) {
                	PackageInfo pi = pkgList.get(idx);
                	if (pi.packageName.equalsIgnoreCase("com.alipay.android.app")) {
                		alipayInstalled = true;
                		break;
                	}
                }

                // When the package is missing, a progress dialog is stored on the detector and
                // ApkDownloader runs on a new thread with the temp.apk path under the cache
                // directory. No PayTask is started in that case.
                if (!alipayInstalled) {
                	String downloadPath = detector.context.getCacheDir().getAbsolutePath() + "/temp.apk";
                	detector.progressDialog = AppUtil.showProgress(detector.context, null, detector.context.getString(R.string.detectsecurity), false);
                	new Thread(new ApkDownloader(detector, downloadPath)).start();
                }

                if (alipayInstalled) {
                	new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayItem)adapter.items.get(position)).type).execute(new Object[0]);
                }
                
				break;
	    	}
	    	
	    	case 2:
	    	{
	    		Toast.makeText(adapter.activity, adapter.activity.getString(R.string.wait), Toast.LENGTH_SHORT).show();
	    		break;
	    	}
    	}
    }

}
