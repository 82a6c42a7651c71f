/*
 * Shows the same short toast over qhxxl.instance for every message, whatever its what value.
 */
package com.jalsaria.alsxjxxl.egame;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler
{
	public void handleMessage(Message msg) {
        Toast.makeText(qhxxl.instance, "微信版本过低", Toast.LENGTH_SHORT).show();
    }

}
