/*
 * Reusable ValueAnimator update listener that holds a target, an argument and a type code, and on
 * every animation frame casts the two objects and hands them, with the animator, to a static
 * method chosen by the type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Callers must match target and argument to type: 0 needs an AppBarLayout and a
     * MaterialShapeDrawable, 1 an ExpandCollapseAnimationHelper and a Rect, and any other value a
     * ViewPropertyAnimatorUpdateListener and a View; a mismatch throws ClassCastException on the
     * first update, not here.
     */
    public AnimatorUpdateDispatcher(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The type selects which animation callback the update is forwarded to.
        switch (type) {
            case 0:
                AppBarLayout.a((AppBarLayout) target, (MaterialShapeDrawable) argument, animator);
                break;

            case 1:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) target, (Rect) argument, animator);
                break;

            // Every type other than 0 or 1 lands here, so an unexpected code is not rejected.
            default:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) target, (View) argument, animator);
                break;
        }
    }
}
