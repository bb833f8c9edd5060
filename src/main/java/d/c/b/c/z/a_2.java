package d.c.b.c.z;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Only writes three fields on the given behavior; this object keeps no state of its own.
 */
public class a_2 {

    public a_2(SwipeDismissBehavior<?> behavior) {
        behavior.e = SwipeDismissBehavior.C(0f, 0.1f, 1f);

        behavior.f = SwipeDismissBehavior.C(0f, 0.6f, 1f);

        behavior.c = 0;

    }

}
