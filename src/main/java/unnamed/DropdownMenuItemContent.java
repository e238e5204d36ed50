/*
 * Function2 that takes a Composer and calls a dropdown menu item composable again with the
 * arguments captured when it was built. Kind 0 calls AndroidMenuKt.DropdownMenuItem, and any other
 * kind calls MenuKt.DropdownMenuItemContent, both with the same argument order. All fields are
 * final, so every invocation passes the same captured values. Only the Composer comes from the
 * caller.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.ui.core.elements.menu.MenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuItemContent implements Function2 {
    /**
     * Flags captured from the first call. invoke sets bit 0 of them before forwarding.
     */
    public final int $$changed;
    /**
     * Second flag word, forwarded exactly as captured with no bit set.
     */
    public final int $$changed1;
    public final Function3 $content;
    public final PaddingValues $contentPadding;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final int $kind;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public DropdownMenuItemContent(Function0 onClick, Modifier modifier, boolean enabled, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 content, int changed, int changed1, int kind) {
        this.$kind = kind;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$contentPadding = paddingValues;
        this.$interactionSource = mutableInteractionSource;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$changed;
        switch (this.$kind) {
            case 0:
                // The first argument must be a Composer, or this cast throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing with 1 sets the lowest bit, so a captured 4 becomes 5. updateChangedFlags
                // then processes that word before it is passed on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AndroidMenuKt.DropdownMenuItem(this.$onClick, this.$modifier, this.$enabled, this.$contentPadding, this.$interactionSource, this.$content, composer, updateChangedFlags, this.$$changed1);
                // Function2 must return an object, and the composable call yields none, so
                // Unit.INSTANCE is returned.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = MenuKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Takes the same arguments in the same order as the kind 0 branch, so both targets
                // need matching parameter lists.
                MenuKt.DropdownMenuItemContent(this.$onClick, this.$modifier, this.$enabled, this.$contentPadding, this.$interactionSource, this.$content, composer2, updateChangedFlags2, this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
