// Stand-in for the MM SDK's response handler: it delivers results on its thread.
package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class g extends Handler {
	g(YPPurchase purchase, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		((b_2) msg.obj).onBillingFinish(msg.what, null);
	}
}
