// Stand-in for the Egame pay SDK's more-games screen.
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class MoreGameActivity extends Activity {
}
