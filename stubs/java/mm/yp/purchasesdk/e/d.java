// Stand-in for the MM SDK's log.
package mm.yp.purchasesdk.e;

import android.util.Log;

public class d {
	public static void a(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d() {
		a("d", "log started");
	}
}
