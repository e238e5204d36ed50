/*
 * Animator update listener that slides a rectangle inside a LabeledSwitch. On each frame it moves
 * the switch's e2 rectangle horizontally to the animated value and asks the view to redraw. All
 * four branches run the same steps, so kind has no effect on the result. The listener writes into
 * the RectF held by the switch, so any code that later reads e2 sees the moved position.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class LabeledSwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $kind;
    /**
     * The switch whose e2 rectangle is changed in place on every frame.
     */
    public final LabeledSwitch labeledSwitch;

    public LabeledSwitchAnimationListener(LabeledSwitch labeledSwitch, int kind) {
        this.$kind = kind;
        this.labeledSwitch = labeledSwitch;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LabeledSwitch target = this.labeledSwitch;
        switch (this.$kind) {
            case 0:
                int i = LabeledSwitch.m2;
                target.getClass();
                // The animator must produce Float values. An animator of ints or other types makes
                // this cast throw ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RectF rectF = target.e2;
                // Left becomes the animated value and right becomes Z1 beyond it, so the width
                // stays Z1 while top and bottom keep their values. With a value of 12 and a Z1 of
                // 40, the rectangle spans 12 to 52.
                rectF.set(floatValue, rectF.top, target.Z1 + floatValue, rectF.bottom);
                // Schedules a redraw so the moved rectangle is shown. Without it the old position
                // stays on screen until something else invalidates the view.
                target.invalidate();
                return;
            case 1:
                int i2 = LabeledSwitch.m2;
                target.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RectF rectF2 = target.e2;
                rectF2.set(floatValue2, rectF2.top, target.Z1 + floatValue2, rectF2.bottom);
                target.invalidate();
                return;
            case 2:
                int i3 = LabeledSwitch.m2;
                target.getClass();
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RectF rectF3 = target.e2;
                rectF3.set(floatValue3, rectF3.top, target.Z1 + floatValue3, rectF3.bottom);
                target.invalidate();
                return;
            default:
                int i4 = LabeledSwitch.m2;
                target.getClass();
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RectF rectF4 = target.e2;
                rectF4.set(floatValue4, rectF4.top, target.Z1 + floatValue4, rectF4.bottom);
                target.invalidate();
                return;
        }
    }
}
