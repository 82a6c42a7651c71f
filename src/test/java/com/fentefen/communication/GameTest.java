/*
 * Runs the game activity qhxxl under Robolectric against the stub SDKs. Each entry point of
 * CommuFun, qhxxl, umengTongJi, dxPay and WXEntryActivity is checked by what it leaves behind: log
 * lines (tags EgamePay, CheckTool, EgameAgent, cocos2dcpp), dialogs, toasts, broadcasts and
 * started activities. launch() gives every test a freshly created, started and resumed activity.
 * answer() and pay() idle the main looper before and after clicking the latest dialog, so posted
 * work and button callbacks have finished before anything is read.
 */
package com.fentefen.communication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.MoreGameActivity;

import com.jalsaria.alsxjxxl.egame.qhxxl;
import com.jalsaria.alsxjxxl.egame.umengTongJi;
import com.jalsaria.alsxjxxl.egame.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The controller is kept so a test can drive later lifecycle steps, such as pause(), on the
	 * same activity that game refers to.
	 */
	ActivityController<qhxxl> launched;
	qhxxl game;

	@Before
	public void launch() {
		// setup() runs create, start, postCreate, resume and visible, so the SDK init and onResume
		// log lines already exist when a test body starts.
		launched = Robolectric.buildActivity(qhxxl.class).setup();
		game = launched.get();
	}

	/**
	 * Precondition: some dialog must have been shown, or getLatestAlertDialog() gives null and the
	 * click throws. The first idle lets a dialog that was posted to the main looper appear. The
	 * second idle runs whatever the button's listener posted. The dialog is returned so a caller
	 * can check isShowing().
	 */
	static AlertDialog answer(int button) {
		idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idleMainLooper();
		return dialog;
	}

	/** The game buys an item; what it receives once the dialog is answered. */
	static String pay(int index, int button) {
		dxPay.pay(index);
		answer(button);
		// The game's answers are read back as log lines under the cocos2dcpp tag, and only the
		// newest one counts. If nothing was logged under that tag, get(-1) throws
		// IndexOutOfBoundsException.
		List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag("cocos2dcpp");
		return received.get(received.size() - 1).msg;
	}

	@Test
	public void launchShowsTheGameAndStartsTheSdks() {
		assertSame(game, qhxxl.getInstance());
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("TOOL7", CommuFun.getStringByID(7));
		// Index 0 is the first line logged under each tag, written by the stubs' init during
		// setup().
		assertEquals("init " + game, ShadowLog.getLogsForTag("EgamePay").get(0).msg);
		assertEquals("init " + game, ShadowLog.getLogsForTag("CheckTool").get(0).msg);
		launched.pause();
		// Index 1, because setup() already logged onResume at index 0 and pause() then adds
		// onPause.
		assertEquals("onPause " + game, ShadowLog.getLogsForTag("EgameAgent").get(1).msg);
	}

	@Test
	public void channelSettingsAreFixed() {
		assertEquals(3, CommuFun.getSDKType());
		assertTrue(CommuFun.isMusicOn());
		assertFalse(CommuFun.isShowClear());
		// Only checked to run without throwing.
		CommuFun.doShowPresent();
	}

	@Test
	public void dataLinkFollowsTheActiveNetwork() {
		assertTrue(qhxxl.getIsDataLink());
		// With no active network set on the shadow, the test expects getIsDataLink() to turn
		// false.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(qhxxl.getIsDataLink());
	}

	@Test
	public void analyticsReachUmeng() throws Exception {
		umengTongJi.event("start");
		umengTongJi.payInfo(6, 60, 1);
		umengTongJi.levelStart(4);
		// Umeng's game state (version 7.5.3) holds the started level.
		Field agent = UMGameAgent.class.getDeclaredField("e"), state = agent.getType().getDeclaredField("c");
		agent.setAccessible(true);
		state.setAccessible(true);
		// get(null) works because the field e is static. The started level is expected in the
		// public field a as the string "4", not the int passed to levelStart.
		Object level = state.get(agent.get(null));
		assertEquals("4", level.getClass().getField("a").get(level));
		umengTongJi.levelFinish(4);
		umengTongJi.levelFailed(5);
	}

	@Test
	public void payingAnswersTheGame() {
		// A negative index is expected to show no pay dialog at all.
		dxPay.pay(-1);
		idleMainLooper();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With paid false, the stub's OK button reports payFailed and its Cancel button reports
		// payCancel. The test expects the game to send paySuccess with code 0 and the tool name
		// either way.
		assertEquals("paySuccess 0 TOOL3", pay(3, AlertDialog.BUTTON_POSITIVE));
		assertEquals("paySuccess 0 TOOL4", pay(4, AlertDialog.BUTTON_NEGATIVE));
		// paid is a static field, so the finally puts it back for later tests even when the
		// assertion fails. While it is true, OK makes the stub report paySuccess, and code 1001 is
		// expected.
		EgamePay.paid = true;
		try {
			assertEquals("paySuccess 1001 TOOL5", pay(5, AlertDialog.BUTTON_POSITIVE));
		} finally {
			EgamePay.paid = false;
		}
	}

	@Test
	public void exitDialogCancelKeepsTheGame() {
		CommuFun.doExit();
		// Clicking any AlertDialog button dismisses it, so isShowing() is false. The check that
		// matters is that the activity does not finish.
		assertFalse(answer(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void moreGamesOpensItsScreen() {
		CommuFun.doMoreGame();
		// Robolectric records the started intent instead of launching it. The stub's moreGame
		// builds an explicit intent naming MoreGameActivity.
		assertEquals(MoreGameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns the appId of the newest broadcast after idling the looper. Every registration is
	 * expected to target the WeChat package.
	 */
	String registered() {
		idleMainLooper();
		List<Intent> sent = shadowOf(game.getApplication()).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.tencent.mm", last.getPackage());
		return last.getStringExtra("appId");
	}

	@Test
	public void registersTheAppWithWeChat() {
		qhxxl.registerWeiXin("");
		assertEquals("YOUR_WX_APP_ID", registered());
		// The refresh broadcast is expected to make the game register again, this time with the
		// second id.
		game.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		assertEquals("YOUR_WX_REGISTER_APP_ID", registered());
	}

	@Test
	public void sharesTheScreenshotToTheTimeline() throws Exception {
		qhxxl.sendMsgToTimeLine("share");
		idleMainLooper();
		// No WeChat package is installed yet, so the stub's getWXAppSupportAPI gives 0. The game
		// is expected to show this toast and start nothing.
		assertEquals("微信版本过低", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());

		// The share reads its image from this file. It is created as a 480 by 800 PNG, and
		// deleteOnExit removes it when the JVM ends.
		File shot = new File("/data/data/com.jalsaria.alsxjxxl.egame/files/myShare.png");
		shot.getParentFile().mkdirs();
		shot.deleteOnExit();
		ImageIO.write(new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB), "png", shot);
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// The stub's getWXAppSupportAPI returns the installed package's versionCode, so this value
		// is what the game sees as WeChat's supported API.
		weChat.versionCode = 0x21020001;
		shadowOf(game.getPackageManager()).installPackage(weChat);
		qhxxl.sendMsgToTimeLine("share");
		Intent req = shadowOf(game).getNextStartedActivity();
		assertEquals("com.tencent.mm", req.getPackage());
		// Scene 1 equals SendMessageToWX.Req.WXSceneTimeline in the stub.
		assertEquals(1, req.getIntExtra("scene", 0));
		assertTrue(req.getByteArrayExtra("image").length > 0);
		byte[] thumb = req.getByteArrayExtra("thumbData");
		Bitmap bmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		// The 480 by 800 screenshot is expected to arrive as a 100 by 150 thumbnail.
		assertEquals(100, bmp.getWidth());
		assertEquals(150, bmp.getHeight());
	}

	@Test
	public void weChatsAnswerReachesTheGame() {
		WXEntryActivity ok = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra("errCode", BaseResp.ErrCode.ERR_OK)).setup().get();
		// The stub's handleIntent turns the errCode extra into a BaseResp. ERR_OK is expected to
		// produce exactly one cocos2dcpp line.
		assertEquals("callBackWhenSuccess", ShadowLog.getLogsForTag("cocos2dcpp").get(0).msg);
		assertTrue(ok.isFinishing());
		WXEntryActivity cancel = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertTrue(cancel.isFinishing());
		// Still 1: a cancelled share shows a toast but sends nothing to the game. Both activities
		// finish either way.
		assertEquals(1, ShadowLog.getLogsForTag("cocos2dcpp").size());
	}
}
