/*
 * Packs the arguments for one of twelve composable calls into a single Function2, whose invoke
 * receives a Composer and an Integer. Each constructor records a kind code, up to three objects, a
 * changed mask and a flags value. invoke then switches on the kind, casts the stored objects to
 * the parameter types of the chosen composable, calls it and returns Unit.INSTANCE. Each case
 * casts fixed fields to fixed types, so a caller must put each object into the slot its kind
 * reads, or invoke throws ClassCastException.
 */
package app.dispatch;

import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.ErrorTextKt;
import com.stripe.android.link.ui.ErrorTextStyle;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.uicore.elements.CenteredTextLayoutKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.FinancialConnectionsGenericInfoScreen;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * In every kind but 10, this is the changed mask handed to the composable with bit 0 set and
     * passed through updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged as the final argument in kinds 0 to 9 and the default branch. In kind 10 it
     * serves as the changed mask instead, again with bit 0 set.
     */
    public final int flags;
    /**
     * Selects the branch in invoke, and any value outside 0 to 10 falls to the default
     * CenteredTextLayout branch.
     */
    public final int kind;
    /**
     * The three object slots have no fixed type. param0 holds the Modifier in every kind except 7,
     * where it holds the FormActivityStateHelper.State.
     */
    public final Object param0;
    public final Object param1;
    public final Object param2;

    // Payment method icon variant (kind 10); "changed" holds the drawable resource here.
    public ComposeLambdaAdapter(int i, ColorFilter colorFilter, Alignment alignment, Modifier modifier, int i2) {
        this.kind = 10;
        this.changed = i;
        this.param2 = colorFilter;
        this.param1 = alignment;
        this.param0 = modifier;
        this.flags = i2;
    }

    /**
     * Stores the first object in param2, the second in param1 and the Modifier in param0, and the
     * caller supplies the kind.
     */
    public ComposeLambdaAdapter(Object obj, Modifier modifier, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.param2 = obj;
        this.param0 = modifier;
        this.param1 = obj2;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Fills the same slots as the constructor above and differs only in parameter order.
     */
    public ComposeLambdaAdapter(Object obj, Object obj2, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.param2 = obj;
        this.param1 = obj2;
        this.param0 = modifier;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Unlike the other constructors, this one puts the first object in param0, the second in
     * param2 and the function in param1. That layout matches kind 7, which reads a State from
     * param0 and Function0 values from param2 and param1.
     */
    public ComposeLambdaAdapter(Object obj, Object obj2, Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.param0 = obj;
        this.param2 = obj2;
        this.param1 = function;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Object obj3 = this.param0;
        Object obj4 = this.param1;
        Object obj5 = this.param2;
        switch (this.kind) {
            // For example, a kind 0 adapter built with changed 6 and flags 2 passes
            // updateChangedFlags(7) and 2 as its last two arguments, because 6 | 1 is 7.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LinkMenuKt.LinkMenu((Modifier) obj3, (List) obj5, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GenericScreenKt.GenericHeader((FinancialConnectionsGenericInfoScreen.Header) obj5, (Function1) obj4, (Modifier) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                GenericScreenKt.GenericBody((FinancialConnectionsGenericInfoScreen.Body) obj5, (Modifier) obj3, (Function1) obj4, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                InstitutionPickerScreenKt.g((Modifier) obj3, (Boolean) obj5, (Function0) obj4, composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnterTransition enterTransition = SuccessContentKt.a;
                SuccessContentKt.c((TextResource) obj5, (TextResource) obj4, (Modifier) obj3, composer5, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ErrorTextKt.ErrorText((String) obj5, (Modifier) obj3, (ErrorTextStyle) obj4, composer6, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentDetailsKt.PaymentDetails((RowScope) obj5, (Modifier) obj3, (ConsumerPaymentDetails.PaymentDetails) obj4, composer7, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 7 is the only branch that passes no Modifier. Its two Function0 arguments
                // come in param2, param1 order.
                FormActivityUIKt.FormActivityPrimaryButton((FormActivityStateHelper.State) obj3, (Function0) obj5, (Function0) obj4, composer8, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                BacsMandateConfirmationFormKt.BacsMandateConfirmationFormView((BacsMandateConfirmationViewState) obj5, (Function1) obj4, (Modifier) obj3, composer9, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                PollingScreenKt.c((PollingUiState) obj5, (Function0) obj4, (Modifier) obj3, composer10, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 10 passes changed as the leading int argument and ends with a single mask
                // built from flags, instead of the mask and flags pair the other branches use.
                PaymentMethodIconKt.PaymentMethodIconFromResource(i, (ColorFilter) obj5, (Alignment) obj4, (Modifier) obj3, composer11, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Any kind not matched above, including negative values, reaches this branch,
                // which casts both param2 and param1 to Function2.
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                CenteredTextLayoutKt.CenteredTextLayout((Function2) obj5, (Function2) obj4, (Modifier) obj3, composer12, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
