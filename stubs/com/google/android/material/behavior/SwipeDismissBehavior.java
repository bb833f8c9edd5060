package com.google.android.material.behavior;

/**
 * Stand-in for the Material library's swipe-to-dismiss behaviour, with just the members that
 * com.google.android.material.snackbar.BehaviorDelegate sets: the start and end alpha fractions and the
 * swipe direction.
 */
public class SwipeDismissBehavior<V> {

	/**
	 * Public here; the real class keeps these fields non-public behind setters.
	 */
	public float alphaStartSwipeDistance;
	public float alphaEndSwipeDistance;
	public int swipeDirection;

	/** The value clamped into min..max. */
	public static float clamp(float min, float value, float max) {
		return Math.min(Math.max(min, value), max);
	}
}
