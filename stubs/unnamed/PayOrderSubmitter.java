// Stand-in for Alipay's MobileSecurePayer, which binds to the Alipay app's secure payment service
// (com.alipay.android.app.IAlixPay) and hands it the signed order. No Alipay app is here, so nothing
// is ever paid: every order is answered as cancelled (resultStatus 6001), unpaid.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayOrderSubmitter {
	/** Answers through handler (message what, text Alipay's answer) and says the order was handed on. */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={6001};memo={用户中途取消支付操作};result={}"));
		return true;
	}
}
