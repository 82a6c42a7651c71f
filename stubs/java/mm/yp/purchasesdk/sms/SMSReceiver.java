// Stand-in for the MM SDK's receiver of its billing SMS reports.
package mm.yp.purchasesdk.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mm.yp.purchasesdk.e.d;

public class SMSReceiver extends BroadcastReceiver {
	public static final String j = "mm.yp.purchasesdk.SMS_SENT";
	public static final String k = "mm.yp.purchasesdk.SMS_DELIVERED";

	@Override
	public void onReceive(Context context, Intent intent) {
		d.a("SMSReceiver", intent.getAction() + " " + getResultCode());
	}
}
