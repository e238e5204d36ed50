/*
 * Stores the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fixes kind and packs its arguments into the shared
 * fields target, extra, flagA and flagB, plus two int flag words. invoke switches on kind, casts
 * the fields back to the types that constructor stored, and calls the composable again with the
 * saved flags after bit 0 is set and updateChangedFlags is applied. Each handler returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.elements.menu.CheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Only the constructors set this, to a value from 0 to 4, and it decides which type each field
     * holds.
     */
    public final int kind;
    /**
     * Holds a Function1, Function0, String or DropdownFieldController depending on kind; its type
     * is checked only when a handler casts it.
     */
    public final Object target;
    public final boolean flagA;
    /**
     * Holds a Modifier, a Function0 or a String depending on kind.
     */
    public final Object extra;
    public final boolean flagB;
    /**
     * For kinds 0, 2, 3 and 4 this is the word that gets bit 0 and updateChangedFlags; kind 1
     * passes it on unchanged.
     */
    public final int changedFlags;
    /**
     * Kinds 0, 2, 3 and 4 pass this unchanged as the last argument; kind 1 instead gives it bit 0
     * and updateChangedFlags.
     */
    public final int defaultFlags;

    // 0: CheckboxKt.Checkbox
    public ComposeLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.flagA = checked;
        this.target = onCheckedChange;
        this.extra = modifier;
        this.flagB = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // 1: NetworkingLinkLoginWarmupScreenKt.a
    public ComposeLambda(boolean hasError, boolean showErrorView, int changedFlags, Function0 onNavigateBack, Function0 onClickClearIcon, int defaultFlags) {
        // The two Function0 callbacks go into target and then extra, and handleKind1 must read
        // them in that same order.
        this.kind = 1;
        this.flagA = hasError;
        this.flagB = showErrorView;
        this.changedFlags = changedFlags;
        this.target = onNavigateBack;
        this.extra = onClickClearIcon;
        this.defaultFlags = defaultFlags;
    }

    // 2: PromoBadgeKt.PromoBadge
    public ComposeLambda(String label, Modifier modifier, boolean enabled, boolean selected, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.target = label;
        this.extra = modifier;
        this.flagA = enabled;
        this.flagB = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // 3: SavedPaymentMethodTabKt.b
    public ComposeLambda(boolean isSelected, boolean isEnabled, Function0 onSelected, String icon, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.flagA = isSelected;
        this.flagB = isEnabled;
        this.target = onSelected;
        this.extra = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // 4: DropdownFieldUIKt.DropDown
    public ComposeLambda(DropdownFieldController dropDown, boolean enabled, Modifier modifier, boolean placeholder, int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.target = dropDown;
        this.flagA = enabled;
        this.extra = modifier;
        this.flagB = placeholder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composeObj, Object i) {
        // The Integer argument is cast for every kind, so a non-Integer throws ClassCastException
        // before any handler runs.
        switch (kind) {
            case 0:
                return handleKind0((Composer) composeObj, ((Integer) i).intValue());
            case 1:
                return handleKind1((Composer) composeObj, ((Integer) i).intValue());
            case 2:
                return handleKind2((Composer) composeObj, ((Integer) i).intValue());
            case 3:
                return handleKind3((Composer) composeObj, ((Integer) i).intValue());
            default:
                return handleKind4((Composer) composeObj, ((Integer) i).intValue());
        }
    }

    private Object handleKind0(Composer composer, int i) {
        // With changedFlags 6, setting bit 0 gives 7, and updateChangedFlags(7) is passed while
        // defaultFlags goes through as it was.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckboxKt.Checkbox(this.flagA, (Function1) this.target, (Modifier) this.extra, this.flagB, composer, i2, this.defaultFlags);
        return Unit.INSTANCE;
    }

    private Object handleKind1(Composer composer, int i) {
        int i2 = this.defaultFlags | 1;
        // Unlike the other kinds, the saved changedFlags goes in third place untouched and the
        // adjusted defaultFlags is the last argument, with no separate default mask.
        NetworkingLinkLoginWarmupScreenKt.a(this.flagA, this.flagB, this.changedFlags, (Function0) this.target, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }

    private Object handleKind2(Composer composer, int i) {
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromoBadgeKt.PromoBadge((String) this.target, (Modifier) this.extra, this.flagA, this.flagB, composer, i2, this.defaultFlags);
        return Unit.INSTANCE;
    }

    private Object handleKind3(Composer composer, int i) {
        float unused = SavedPaymentMethodTabKt.e_2;
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order matches the kind 3 constructor: flagA, flagB, then the Function0 in
        // target and the String in extra.
        SavedPaymentMethodTabKt.b(this.flagA, this.flagB, (Function0) this.target, (String) this.extra, composer, i3, this.defaultFlags);
        return Unit.INSTANCE;
    }

    private Object handleKind4(Composer composer, int i) {
        float unused = DropdownFieldUIKt.a;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DropdownFieldUIKt.DropDown((DropdownFieldController) this.target, this.flagA, (Modifier) this.extra, this.flagB, composer, i2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
