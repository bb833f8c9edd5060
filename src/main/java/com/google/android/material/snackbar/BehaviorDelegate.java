/*
 * Sets up a swipe-to-dismiss behavior in its constructor: fading starts at 0.1 and ends at 0.6 of
 * the swipe, each clamped to 0..1, and the direction is set to 0.
 */
package com.google.android.material.snackbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Only writes three fields on the given behavior; this object keeps no state of its own.
 */
public class BehaviorDelegate {

    public BehaviorDelegate(SwipeDismissBehavior<?> behavior) {
        behavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0f, 0.1f, 1f);

        behavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0f, 0.6f, 1f);

        behavior.swipeDirection = 0;

    }

}
