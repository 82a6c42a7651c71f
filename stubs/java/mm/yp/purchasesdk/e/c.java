// Stand-in for the MM SDK's order state.
package mm.yp.purchasesdk.e;

import android.content.Context;

public class c {
	public static int g;
	private static Context context;
	private static String payCode, gameCode, userData;
	private static int count;

	public static void setContext(Context c) {
		context = c;
	}

	public static void b(String code) {
		payCode = code;
	}

	public static void a(int orderCount) {
		count = orderCount;
	}

	public static void d(String code) {
		gameCode = code;
	}

	public static void e(String data) {
		userData = data;
	}

	public static String k() {
		return payCode;
	}

	public static String z() {
		return gameCode + "," + userData + "," + count;
	}
}
