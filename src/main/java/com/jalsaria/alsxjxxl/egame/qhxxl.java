/*
 * Main Cocos2d-x activity and static hub for the Java SDKs. onCreate stores the instance and sets
 * up WeChat, UMeng analytics, EgamePay and CheckTool, and static fields expose the instance, the
 * WeChat API and two handlers to the helper classes. The static network, registration and sharing
 * methods read instance or weixinAPI, so onCreate must run first. Pause and resume are passed on
 * to both analytics agents.
 */
package com.jalsaria.alsxjxxl.egame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.platformtools.Util;
import com.umeng.analytics.game.UMGameAgent;
import com.jalsaria.alsxjxxl.egame.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class qhxxl extends Cocos2dxActivity {
	
	public static WXEntryActivity handlerActivity;
	/**
	 * Builds a transaction tag from the type plus the current millisecond time. For example, "img"
	 * at 12345 ms gives "img12345", and a null type gives only the digits.
	 */
	private static String buildTransaction(final String type) {   
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();   
	} 
	
	private static final String APP_ID = "YOUR_WX_APP_ID";
	public static IWXAPI weixinAPI;
    static {
        // Loads the native library when the class loads. The Handler constructors bind to the
        // Looper of the thread that loads the class, so PayHandler and ToastHandler run their
        // messages on that thread.
        System.loadLibrary("cocos2dcpp");
        mHandler = new PayHandler(); 
        mHandlerToast=new ToastHandler();
    }
    protected void onCreate(Bundle savedInstanceState) {
		Log.e("Android_Debug", "In qhxxl OnCreate");
        super.onCreate(savedInstanceState);
        
        instance = this;
        
        /* 微信API初始化 */
        weixinAPI = WXAPIFactory.createWXAPI(this,APP_ID,false);
        // WXEntryActivity reads this shared API in its own onCreate, so it must be set before any
        // WeChat reply arrives.
        WXEntryActivity.api = weixinAPI;
        //微信API初始化结束
        
        UMGameAgent.setDebugMode(false);
        UMGameAgent.setScenarioType(this, UMGameAgent.EScenarioType.E_UM_GAME);
        UMGameAgent.init(this);
        EgamePay.init(this);// 初始化支付SDK
        CheckTool.init(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests an RGB565 color buffer with no alpha, a 16-bit depth buffer and an 8-bit
    	// stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }
    
    public static qhxxl instance = null;

    public static Handler mHandler;
    public static Handler mHandlerToast;
    
    public static qhxxl getInstance() {
    	return instance;
    }
    
    
    /**
     * Returns whether the active network is available, and false when there is no active network
     * at all.
     */
    public static boolean getIsDataLink()
    {
    	ConnectivityManager connectivityManager = (ConnectivityManager)instance.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null)
		return info.isAvailable();
	  return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        EgameAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
        EgameAgent.onResume(this);
    }
    
    public static void registerWeiXin(String nouse){
		Log.e("Android_Debug", "In registerWeiXin");
		
		weixinAPI.registerApp(APP_ID);
	}
    
    public static void sendMsgToTimeLine(String nouse){

		Log.e("Android_Debug", nouse);
		String path = "/data/data/" + qhxxl.class.getPackage().getName() + "/files/myShare.png";
		
		// Clients below this constant skip sharing and get a toast through mHandlerToast instead.
		if(weixinAPI.getWXAppSupportAPI()>=0x21020001)
		{
		
		Log.e("Android_Debug", "In sendMsgToTimeLine");
		Bitmap bmp = BitmapFactory.decodeFile(path);
		WXImageObject imgObj = new WXImageObject(bmp);
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		//设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
		bmp.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		weixinAPI.sendReq(req);
	
		Log.e("Android_Debug", "In sendMsgToTimeLine over");
		
		}
		else
		{
			//微信版本过低
			mHandlerToast.sendEmptyMessageDelayed(0,0);
			
		}
	}
    
   

}
