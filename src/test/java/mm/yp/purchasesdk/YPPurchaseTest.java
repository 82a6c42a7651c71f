/*
 * Runs YPPurchase against the MM SDK stubs. An order's result goes through the stub's handler to
 * the listener, which queues the code for the test to read. A SIM that is not ready makes order
 * fail at once and getPayInfo give null. The activity and queue are fresh for each test instance,
 * while YPPurchase.getInstance() is shared.
 */
package mm.yp.purchasesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import mm.yp.purchasesdk.sms.SMSReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YPPurchaseTest {
	Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
	YPPurchase purchase = YPPurchase.getInstance();
	BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
	/**
	 * Only the code is kept. The stub handler always passes a null result map.
	 */
	OnSMSPurchaseListener listener = (code, result) -> codes.add(code);

	void noSim() {
		shadowOf(caller.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
	}

	@Test
	public void orderAnswersTheListener() throws Exception {
		purchase.order(caller, "P1", listener, "game", "user");
		// Waits up to 5 seconds because the result is delivered through a handler message. On a
		// timeout, poll gives null and unboxing it to int throws NullPointerException.
		int code = codes.poll(5, TimeUnit.SECONDS);
		assertEquals("订购未付费", YPPurchase.getDescription(code));
		assertEquals("计费服务答复未付费", YPPurchase.getReason(code));
		// The receiver is expected to be registered for the delivered action after an order and
		// gone for the sent action after unregistering.
		assertTrue(shadowOf(caller.getApplication()).hasReceiverForIntent(new Intent(SMSReceiver.k)));
		purchase.unregisterSmsReceiver(caller);
		assertFalse(shadowOf(caller.getApplication()).hasReceiverForIntent(new Intent(SMSReceiver.j)));

		noSim();
		purchase.order(caller, "P1", listener, null, null);
		// poll() without waiting: the SIM failure is expected to reach the listener before order
		// returns.
		assertEquals("SIM卡未就绪", YPPurchase.getDescription(codes.poll()));
		try {
			// The user data here is 17 characters long, and the test expects an exception whose
			// message starts with "UserData Error!".
			purchase.order(caller, "P1", listener, null, "seventeen-chars!!");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("UserData Error!"));
		}
	}

	@Test
	public void payInfoNeedsAReadySim() {
		assertEquals("P1", purchase.getPayInfo(caller, "P1").payCode);
		noSim();
		assertNull(purchase.getPayInfo(caller, "P1"));
	}
}
