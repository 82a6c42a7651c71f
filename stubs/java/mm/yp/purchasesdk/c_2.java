// Stand-in for the MM SDK's pre-check: an order needs a ready SIM card.
package mm.yp.purchasesdk;

import android.content.Context;
import android.telephony.TelephonyManager;

class c_2 {
	static int a(Context context) {
		TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return phone.getSimState() == TelephonyManager.SIM_STATE_READY ? 0 : PurchaseCode.SIM_NOT_READY;
	}
}
