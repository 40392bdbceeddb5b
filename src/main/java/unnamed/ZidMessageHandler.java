/*
 * A Handler bound to the looper of the thread that constructs it. Messages get only the base
 * Handler handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taltania.lingshi.client1602659.ZIDManage;

public final class ZidMessageHandler extends Handler
{
	public ZidMessageHandler(ZIDManage manage)
	{
		
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
