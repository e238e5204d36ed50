/*
 * Function2 that takes a Composer and calls AndroidMenuKt.DropdownMenu_x0xb5LI with the expanded
 * state, flags, dismiss callback, modifier, offset, popup properties and content captured at
 * construction. There is no kind field, so every call goes to this single target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuLambda implements Function2 {
    public final Function1 $content;
    public final boolean $expanded;
    public final int $flags;
    public final Modifier $modifier;
    public final Function0 $onDismissRequest;
    /**
     * Stored as a raw long and forwarded without unpacking.
     */
    public final long $offset;
    public final PopupProperties $properties;
    public final int $$changed;
    public final int $$changed1;

    public DropdownMenuLambda(boolean expanded, int flags, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties popupProperties, Function1 content, int changed, int changed1) {
        this.$expanded = expanded;
        this.$flags = flags;
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$offset = offset;
        this.$properties = popupProperties;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets bit 0 set before updateChangedFlags, so a captured 6 goes in as 7.
        // $$changed1 is passed through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AndroidMenuKt.DropdownMenu_x0xb5LI(this.$expanded, this.$flags, this.$onDismissRequest, this.$modifier, this.$offset, this.$properties, this.$content, composer, updateChangedFlags, this.$$changed1);
        // Unit.INSTANCE satisfies the Function2 return type, since the composable returns nothing.
        return Unit.INSTANCE;
    }
}
