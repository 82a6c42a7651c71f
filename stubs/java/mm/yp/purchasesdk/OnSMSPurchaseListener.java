// Stand-in for the MM SDK's result listener.
package mm.yp.purchasesdk;

import java.util.Map;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, Map<String, String> result);
}
