// Stand-in for the MM SDK's order report: it logs the order.
package mm.yp.purchasesdk.c;

import android.content.Context;

import mm.yp.purchasesdk.e.d;

public class a_2 {
	public static void a(Context context, String payCode, String order) {
		d.a("a_2", "order " + payCode + " " + order);
	}
}
