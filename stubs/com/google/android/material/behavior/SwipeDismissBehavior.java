package com.google.android.material.behavior;

/**
 * Stand-in for the Material library's swipe-to-dismiss behaviour, with just the minified members that
 * d.c.b.c.z.a_2 sets: the start (e) and end (f) alpha fractions and the swipe direction (c).
 */
public class SwipeDismissBehavior<V> {

	public float e;
	public float f;
	public int c;

	/** The value clamped into min..max. */
	public static float C(float min, float value, float max) {
		return Math.min(Math.max(min, value), max);
	}
}
