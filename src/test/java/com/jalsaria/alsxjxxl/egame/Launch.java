// Starts the game under Robolectric, its Android log on the console.
package com.jalsaria.alsxjxxl.egame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		// Robolectric writes every android.util.Log call to this stream as well as keeping it for
		// ShadowLog.
		ShadowLog.stream = System.out;
		// Runs the whole lifecycle once: create, start, postCreate, resume and visible, then
		// pause, stop and destroy. An exception in any callback fails the test.
		Robolectric.buildActivity(qhxxl.class).setup().pause().stop().destroy();
	}
}
