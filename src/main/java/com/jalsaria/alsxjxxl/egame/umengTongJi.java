/*
 * Static wrappers that pass game analytics on to UMGameAgent. event needs qhxxl.instance to be
 * set, and level numbers are sent as decimal strings, so 12 becomes "12".
 */
package com.jalsaria.alsxjxxl.egame;

import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

public class umengTongJi{
	
	public static void event( String eventid){
		UMGameAgent.onEvent(qhxxl.instance, eventid);
	}
	public static void payInfo(double money, double coin, int source ){
		Log.e("payInfo", "money"+money+"coin"+coin+"source"+source);
		UMGameAgent.pay(money, coin, source);
	}
	public static void levelStart(int level){
		UMGameAgent.startLevel("" + level);
	}
	public static void levelFinish(int level){
		UMGameAgent.finishLevel("" + level);
	}
	public static void levelFailed(int level){
		UMGameAgent.failLevel("" + level);
	}
}
