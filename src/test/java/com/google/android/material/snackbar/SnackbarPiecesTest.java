/*
 * Robolectric tests of BehaviorDelegate and SnackbarManager: the delegate must overwrite the
 * behavior's three fields, and the manager's callback must accept code 0 with a record, pass on
 * other codes and throw on a missing record.
 */
package com.google.android.material.snackbar;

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
		// Starts from a non-zero direction, so the final check proves the delegate wrote 0 rather
		// than the field keeping its default.
		behavior.swipeDirection = 2;
		new BehaviorDelegate(behavior);
		// Delta 0 works because clamp leaves 0.1 and 0.6 unchanged inside 0..1.
		assertEquals(0.1f, behavior.alphaStartSwipeDistance, 0);
		assertEquals(0.6f, behavior.alphaEndSwipeDistance, 0);
		assertEquals(0, behavior.swipeDirection);
	}

	@Test
	public void managerTakesMessageZeroWithARecordOnly() {
		SnackbarManager manager = new SnackbarManager();
		// Handler has no getter for its callback, so it is read from the private mCallback field.
		Handler.Callback callback = ReflectionHelpers.getField(manager.handler, "mCallback");
		assertTrue(callback.handleMessage(manager.handler.obtainMessage(0, new SnackbarManager.SnackbarRecord())));
		assertFalse(callback.handleMessage(manager.handler.obtainMessage(1, new SnackbarManager.SnackbarRecord())));
		try {
			// obtainMessage(0) leaves obj null, which the callback turns into a
			// NullPointerException.
			callback.handleMessage(manager.handler.obtainMessage(0));
			// Runs only if nothing was thrown; the catch clause takes only NullPointerException,
			// so this error fails the test.
			throw new AssertionError("a message 0 without a record must fail");
		} catch (NullPointerException expected) {
			// thrown while the lock is held, as SnackbarManager says
		}
	}
}
