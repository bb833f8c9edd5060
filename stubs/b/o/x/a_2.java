package b.o.x;

import android.app.Activity;

/**
 * Plain stand-in for a minified outside call made when the calculator screen opens. Nothing in the
 * project says what it does, so it takes the activity and does nothing.
 */
public final class a_2 {

	public static void f(Activity activity) {
	}
}
