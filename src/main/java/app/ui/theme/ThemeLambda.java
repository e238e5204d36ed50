/*
 * Replays a theme composable around saved content when invoked with a Composer and an Integer. The
 * constructor stores the content lambda, a changed-flags word and a kind. invoke picks one of four
 * theme wrappers by kind and calls it with the content and the flags, after bit 0 is set and
 * updateChangedFlags is applied.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.financialconnections.ui.theme.StripeThemeForConnectionsKt;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.utils.ThemingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final Function2 content;
    public final int changedBits;
    /**
     * The caller passes kind in, so any value outside 0 to 2, including a negative one, selects
     * DefaultStripeTheme.
     */
    public final int kind;

    public ThemeLambda(Function2 content, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composeObj, Object i) {
        switch (kind) {
            case 0:
                return handleKind0((Composer) composeObj, ((Integer) i).intValue());
            case 1:
                return handleKind1((Composer) composeObj, ((Integer) i).intValue());
            case 2:
                return handleKind2((Composer) composeObj, ((Integer) i).intValue());
            default:
                return handleKind3((Composer) composeObj, ((Integer) i).intValue());
        }
    }

    private Object handleKind0(Composer composer, int i) {
        // For changedBits 4 the wrapper receives updateChangedFlags(5); the content lambda is
        // passed on, not invoked here.
        ThemingKt.AppCompatOrMdcTheme(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }

    private Object handleKind1(Composer composer, int i) {
        int i2 = this.changedBits | 1;
        StripeThemeForConnectionsKt.StripeThemeForConnections(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }

    private Object handleKind2(Composer composer, int i) {
        int i2 = ColorKt.H;
        // Each kind applies the same flag step, and only the theme wrapper differs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ColorKt.StripeThemeForLink(this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    private Object handleKind3(Composer composer, int i) {
        ProvidableCompositionLocal<StripeColors> providableCompositionLocal = StripeThemeKt.b;
        int i2 = this.changedBits | 1;
        StripeThemeKt.DefaultStripeTheme(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }
}
