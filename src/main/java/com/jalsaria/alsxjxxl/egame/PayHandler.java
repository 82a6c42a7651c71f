/*
 * Forwards each message's what value to dxPay.handler on this handler's thread.
 */
package com.jalsaria.alsxjxxl.egame;

import android.os.Handler;
import android.os.Message;

import com.fentefen.communication.dxPay;

class PayHandler extends Handler
{
	public void handleMessage(Message msg) {
        dxPay.handler(msg.what);
    }
}
