/*
 * Receives WeChat replies. onCreate hands its launch intent to the shared api with itself as the
 * handler, and onResp acts on the result code and then finishes the activity.
 */
package com.jalsaria.alsxjxxl.egame.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	public static IWXAPI api;
	
	
	public static WXEntryActivity activity;
	
	public static native void callBackWhenSuccess();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		Log.e("Android_Debug", "WXEntryActivity OnCreate");
		super.onCreate(savedInstanceState);
		
		// Relies on qhxxl.onCreate having assigned api. The activity field is set only after the
		// intent has been handled.
		api.handleIntent(getIntent(), this);
		activity = this;
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("Android_Debug", "In onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("Android_Debug", "In onResp "+resp.errCode);
		
		// Success calls the native callback, user cancel shows a toast, and any other code is only
		// logged.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			callBackWhenSuccess();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			break;
		}
        finish();
	}

}
