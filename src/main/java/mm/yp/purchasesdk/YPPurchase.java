/*
 * Entry point of an SMS purchase flow, kept as a lazily created singleton. The constructor starts
 * a response thread and passes a handler on it to purchaseTask. getPayInfo and order validate
 * their input, store the context and pay code, call c_2.a, and continue only when it returns 0.
 * PurchaseCode's status is 0 before that call and 1000 after it passes, and every failure leaves
 * through rethrow.
 */
package mm.yp.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import mm.yp.purchasesdk.e.c;
import mm.yp.purchasesdk.e.d;
import mm.yp.purchasesdk.sms.SMSReceiver;

public class YPPurchase {
	
	public static final String TAG = YPPurchase.class.getSimpleName();

	private static YPPurchase instance;
	Handler handler;
	Handler responseHandler;
	private HandlerThread responseThread;
	private SMSReceiver smsReceiver = null;
	private d_2 purchaseTask = new d_2("purchase-task");

	private YPPurchase() {
		
		if (smsReceiver == null) {
			smsReceiver = new SMSReceiver();
		}
	
		responseThread = new HandlerThread("Response-thread");
		// The thread must be started before getLooper is called, because getLooper returns null
		// for a thread that is not alive.
		responseThread.start();
		responseHandler = new g(this,responseThread.getLooper());
		purchaseTask.a(responseHandler);
		d.d();
	}

	public static String getDescription(int statusCode) {
		return PurchaseCode.getDescription(statusCode);
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static YPPurchase getInstance() {
		if (instance == null) {
			instance = new YPPurchase();
		}

		return instance;
	}

	public static String getReason(int statusCode) {
		return PurchaseCode.getReason(statusCode);
	}
	
	public void registerSmsReceiver(Context context){
		if(smsReceiver == null){
			smsReceiver = new SMSReceiver();
		}
		IntentFilter filter = new IntentFilter(SMSReceiver.j);
		filter.addAction(SMSReceiver.k);
		context.registerReceiver(smsReceiver, filter);
	}

	public void unregisterSmsReceiver(Context context){
		if(smsReceiver != null){
			context.unregisterReceiver(smsReceiver);
		}
	}
	/**
	 * 获取计费信息
	 * @param context
	 * @param payCode
	 */
	public PayInfo getPayInfo(Context context, String payCode){
		try {
			if(context == null || !(context instanceof Activity))
				throw new Exception("Context Object is null or Context Object is not instance of Activity");

			if(payCode == null || payCode.trim().length() == 0)
				throw new Exception("Paycode is null");
			
			PurchaseCode.setStatusCode(0);
			c.setContext(context);
			
			c.b(payCode);
			
			int checkResult = c_2.a(context);

			// A nonzero result returns null without setting the status code to 1000.
			if(checkResult != 0){
				return null;
			}

			PurchaseCode.setStatusCode(1000);

			return purchaseTask.a_5();
			
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * 订购
	 * @param context
	 * @param payCode 购买的paycode
	 * @param listener 获取支付结果的监听声明
	 * @param gameCode
	 * @param userData 透传信息
	 */
	 public void order(Context context, String payCode,
		 OnSMSPurchaseListener listener,String gameCode,String userData){
	 // Public orders always use a count of 1 and no retry.
	 doOrder(context, payCode,1,false,listener,gameCode,userData);
	 }

	private void doOrder(Context context, String payCode, int manyOrder, boolean isRetry,
			OnSMSPurchaseListener listener,String gameCode,String userData) {
		try {
			d.a(TAG, "enter order ");
			if (context == null || !(context instanceof Activity))
				throw new Exception("Context Object is null or Context Object is not instance of Activity");

			if(listener == null)
				throw new Exception("OnPurchaseListener Object is null");

			if(payCode == null || payCode.trim().length() == 0)
				throw new Exception("Paycode is null");
			
			if(manyOrder <= 0){
				throw new Exception("orderCout must be greater than 0 ");
			}

			
			// The trimmed length is what gets checked, so 16 characters pass and 17 are rejected.
			// A null userData passes and is stored as an empty string.
			if(userData != null && userData.trim().length() > 16)
			{
				throw new Exception("UserData Error! UserData's length must be greater than 16."
						+"You have input "+ userData.length() +" bytes");
			}
			
			if(userData == null){
				c.e("");
			}else
			{
				c.e(userData);
			}
			
			
			registerSmsReceiver(context);
			
			if(gameCode == null){
				c.d("");
			}else
			{
				c.d(gameCode);
			}
			
			d.a(TAG, "enter order 1");
			
			c.setContext(context);
			c.b(payCode);
			
			c.a(manyOrder);
			c.g=2;
			
			// Built before the check so that the early failure below and purchaseTask both receive
			// the same wrapper around listener.
			b_2 inner = new b_2(listener, handler, responseHandler);
			PurchaseCode.setStatusCode(0);

			int checkResult = c_2.a(context);

			if(checkResult != 0){
				// A nonzero result is reported straight to the wrapper with null data, and the
				// order stops before purchaseTask is involved.
				inner.onBillingFinish(checkResult, null);
				return;
			}
			
			PurchaseCode.setStatusCode(1000);
			mm.yp.purchasesdk.c.a_2.a(context, c.k() , c.z());
			purchaseTask.a(inner);
			
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Casting to the unchecked type parameter lets a checked Throwable escape a method that
	 * declares none. The RuntimeException return type only lets callers write throw rethrow(e),
	 * since the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
