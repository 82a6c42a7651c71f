// Stand-in for the MM SDK's purchase task: every order answers unpaid.
package mm.yp.purchasesdk;

import android.os.Handler;

import mm.yp.purchasesdk.e.c;
import mm.yp.purchasesdk.e.d;

class d_2 {
	private final String name;
	private Handler responseHandler;

	d_2(String name) {
		this.name = name;
	}

	void a(Handler handler) {
		responseHandler = handler;
	}

	void a(b_2 listener) {
		d.a(name, "order " + c.k());
		responseHandler.obtainMessage(PurchaseCode.ORDER_UNPAID, listener).sendToTarget();
	}

	PayInfo a_5() {
		return new PayInfo(c.k());
	}
}
