/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
