/*
 * Starts an EgamePay purchase for an item index. pay posts the index as a message to
 * qhxxl.mHandler, and PayHandler passes it back to handler on that handler's thread, where payOnce
 * sends the request. The index is kept in curIndex so the callbacks report the same item alias.
 */
package com.fentefen.communication;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.jalsaria.alsxjxxl.egame.qhxxl;

import java.util.HashMap;
import java.util.Map;

public class dxPay {

	public static void init() {
	}

	public static void pay(int index) {

		// 通过 mHandler 转交 handler() 处理
		Log.e("Debug", "Entry pay in Java");
		System.out.println("pay" + index);
		qhxxl.mHandler.sendEmptyMessageDelayed(index, 0);
	}

	public static void handler(int what) {
		System.out.println("what" + what);
		curIndex = what;
		// A value of -1 calls the empty init. Any other value, for example 3, starts a payment for
		// getStringByID(3).
		if (what == -1) {
			init();
		} else {
			payOnce(what);
		}

	}

	static int curIndex = -1;

	private static void payOnce(int what) {

		HashMap<String, String> payParamsMap = new HashMap<String, String>();

		payParamsMap.put("toolsAlias", CommuFun.getStringByID(what));
		payParamsMap.put("priority", "sms");
		EgamePay.pay(qhxxl.instance, payParamsMap,
				new EgamePayListener() {
					public void paySuccess(Map<String, String> params) {
						// Success reports code 1001, while failure and cancel below both report 0
						// with the same alias.
						CommuFun.paySuccess(1001, CommuFun.getStringByID(curIndex));
					}

					public void payFailed(Map<String, String> params, int errorInt) {

						Log.e("Debug", "Debug Code" + errorInt);
						
						CommuFun.paySuccess(0, CommuFun.getStringByID(curIndex));
					}

					public void payCancel(Map<String, String> params) {
						
						CommuFun.paySuccess(0,CommuFun.getStringByID(curIndex));
					}
				});
	};
}
