/*
 * Static hooks for the game: exit and more-games post onto the UI thread of qhxxl.instance before
 * calling EgamePay, a few stubs return fixed values, and the native methods come from loaded
 * native code. dxPay reports its purchase results through getStringByID and paySuccess.
 */
package com.fentefen.communication;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.jalsaria.alsxjxxl.egame.qhxxl;

public class CommuFun {
	static void doExit() {

		/*
		 * 退出游戏
		 */

		qhxxl.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the exit callback ends the game. It finishes the activity and then ends the
				// process with status 0, while cancel leaves the game running.
				EgamePay.exit(qhxxl.instance, new EgameExitListener() {
					@Override
					public void cancel() {
					}

					@Override
					public void exit() {
						qhxxl.instance.finish();
						System.exit(0);
					}
				});
			}
		});
	}

	static void doMoreGame() {

		/*
		 * 更多游戏
		 */

		qhxxl.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(qhxxl.instance);
			}
		});
	}

	static void doShowPresent() {
	}

	static boolean isShowClear() {
		return false;
	}

	static boolean isMusicOn() {
		return true;
	}
	
	public static int getSDKType()
	{
		return 3;
	}

	
	public static native void paySuccess(int payCode, String orderId);
	
	public static native String getItemName(int order);

	public static native String getStringByID(int index);
	
	public static native String getMMAppKey();
	
	public static native String getMMAppID();
}
