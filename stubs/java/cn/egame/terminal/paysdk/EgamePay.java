// Stand-in for the Egame pay SDK: plain dialogs; a payment answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int PAY_FAILED = -1;

	/** Only tests set this: confirm then answers paid. */
	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		new AlertDialog.Builder(activity).setMessage("Pay " + params.get("toolsAlias") + "?")
				.setPositiveButton("OK", (dialog, which) -> {
					if (paid) {
						listener.paySuccess(params);
					} else {
						listener.payFailed(params, PAY_FAILED);
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.payCancel(params)).show();
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel()).show();
	}

	public static void moreGame(Activity activity) {
		activity.startActivity(new Intent(activity, MoreGameActivity.class));
	}
}
