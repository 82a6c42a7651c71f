// Stand-in for the MM SDK's listener wrapper: it calls the listener itself.
package mm.yp.purchasesdk;

import android.os.Handler;

import java.util.Map;

class b_2 implements OnSMSPurchaseListener {
	private final OnSMSPurchaseListener listener;

	b_2(OnSMSPurchaseListener listener, Handler handler, Handler responseHandler) {
		this.listener = listener;
	}

	public void onBillingFinish(int code, Map<String, String> result) {
		listener.onBillingFinish(code, result);
	}
}
