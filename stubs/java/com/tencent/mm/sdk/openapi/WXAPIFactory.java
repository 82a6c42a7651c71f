// Stand-in for the WeChat SDK's factory: its API reaches WeChat by intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {
	private static final String WECHAT = "com.tencent.mm";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	/**
	 * This stub ignores checkSignature; in the WeChat SDK it decides whether WeChat's app
	 * signature is verified.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				context.sendBroadcast(new Intent(WECHAT + ".plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER")
						.setPackage(WECHAT).putExtra("appId", id));
				return true;
			}

			public int getWXAppSupportAPI() {
				try {
					return context.getPackageManager().getPackageInfo(WECHAT, 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					return 0;
				}
			}

			// This stub accepts only SendMessageToWX.Req holding a WXImageObject and always
			// returns true; other requests throw ClassCastException here, unlike the WeChat SDK.
			public boolean sendReq(BaseReq req) {
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				context.startActivity(new Intent().setPackage(WECHAT).putExtra("appId", appId)
						.putExtra("transaction", req.transaction).putExtra("scene", send.scene)
						.putExtra("image", ((WXImageObject) send.message.mediaObject).imageData)
						.putExtra("thumbData", send.message.thumbData));
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
