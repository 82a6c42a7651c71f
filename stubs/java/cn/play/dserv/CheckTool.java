// Stand-in for the channel's CheckTool: it logs what it is given.
package cn.play.dserv;

import android.content.Context;
import android.util.Log;

public class CheckTool {
	public static void init(Context context) {
		Log.i("CheckTool", "init " + context);
	}
}
