package d.c.b.c.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SnackbarPiecesTest {

	@Test
	public void swipeBehaviourGetsItsAlphaFractionsAndDirection() {
		SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
		behavior.c = 2;
		new a_2(behavior);
		assertEquals(0.1f, behavior.e, 0);
		assertEquals(0.6f, behavior.f, 0);
		assertEquals(0, behavior.c);
	}

	@Test
	public void dispatcherTakesMessageZeroWithARecordOnly() {
		e_2 dispatcher = new e_2();
		Handler.Callback callback = ReflectionHelpers.getField(dispatcher.c, "mCallback");
		assertTrue(callback.handleMessage(dispatcher.c.obtainMessage(0, new e_2.b_2())));
		assertFalse(callback.handleMessage(dispatcher.c.obtainMessage(1, new e_2.b_2())));
		try {
			callback.handleMessage(dispatcher.c.obtainMessage(0));
			throw new AssertionError("a message 0 without a record must fail");
		} catch (NullPointerException expected) {
			// thrown while the lock is held, as e_2 says
		}
	}
}
