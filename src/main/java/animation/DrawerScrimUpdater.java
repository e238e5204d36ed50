/*
 * Animator update listener that updates one view on every animation frame, with its behavior
 * chosen by the kind fixed at construction. Kinds 0 to 3 cast the view to a DayNightSwitch. Every
 * other kind treats the view as a DrawerLayout and sets its scrim to a fixed color whose alpha
 * follows the animation's progress. Both fields are final, so each instance serves a single view
 * and a single behavior for as long as it stays attached.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.angads25.toggle.widget.DayNightSwitch;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class DrawerScrimUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the branch. Any value other than 0 to 3, including negatives, takes the drawer scrim
     * path.
     */
    public final int $kind;
    /**
     * Cast to a concrete type inside each branch, so it must match the kind or the cast throws
     * ClassCastException.
     */
    public final View view;

    public DrawerScrimUpdater(View view, int kind) {
        this.$kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View target = this.view;
        switch (this.$kind) {
            case 0:
                int i = DayNightSwitch.W1;
                DayNightSwitch dayNightSwitch = (DayNightSwitch) target;
                dayNightSwitch.getClass();
                ((Float) valueAnimator.getAnimatedValue()).floatValue();
                throw null;
            case 1:
                int i2 = DayNightSwitch.W1;
                DayNightSwitch dayNightSwitch2 = (DayNightSwitch) target;
                dayNightSwitch2.getClass();
                ((Float) valueAnimator.getAnimatedValue()).floatValue();
                throw null;
            case 2:
                int i3 = DayNightSwitch.W1;
                DayNightSwitch dayNightSwitch3 = (DayNightSwitch) target;
                dayNightSwitch3.getClass();
                ((Float) valueAnimator.getAnimatedValue()).floatValue();
                throw null;
            case 3:
                int i4 = DayNightSwitch.W1;
                DayNightSwitch dayNightSwitch4 = (DayNightSwitch) target;
                dayNightSwitch4.getClass();
                ((Float) valueAnimator.getAnimatedValue()).floatValue();
                throw null;
            default:
                int i5 = DrawerLayoutUtils.a;
                // The interpolated fraction runs from 0 to 1 whatever values the animator was
                // given, so alpha moves from DrawerLayoutUtils.a down to 0. For a start of 200 and
                // a fraction of 0.25, lerp gives 200 - round(0.25 × 200) = 150.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // Fades the scrim alpha from its default toward zero.
                int c = ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(DrawerLayoutUtils.a, 0, animatedFraction));
                ((DrawerLayout) target).setScrimColor(c);
                // setAlphaComponent replaces only the alpha byte of the constant, so only
                // transparency changes between frames, and each frame's setScrimColor call applies
                // the new value.
                return;
        }
    }
}
