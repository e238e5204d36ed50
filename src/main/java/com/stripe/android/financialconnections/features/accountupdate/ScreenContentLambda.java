/*
 * Re-invokes one of twenty-four composable calls from the financial connections, Link and payment
 * sheet screens, each taking three captured arguments plus a Composer and changed flags. The
 * selector fixed at construction picks the branch in invoke, and the three Object fields are cast
 * to that branch's parameter types. The constructor call and the selector must therefore agree, or
 * a ClassCastException surfaces at recomposition time. Each branch passes changedBits with the low
 * bit set through RecomposeScopeImplKt.updateChangedFlags and returns Unit. Three constructors
 * fill the same fields in different parameter orders.
 */
package com.stripe.android.financialconnections.features.accountupdate;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.utils.KeyboardController;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.FinancialConnectionsGenericInfoScreen;

public final class ScreenContentLambda implements Function2 {
    // Chooses which composable is re-invoked with the captured arguments.
    public final int selector;
    /**
     * What these hold depends on the selector, and branches do not always pass them to the callee
     * in first, second, third order; selector 6, for example, passes first, third, second.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Changed flags recorded at capture time; the changed argument of invoke is only checked,
     * never forwarded.
     */
    public final int changedBits;

    /**
     * Stores arguments in the order the plain branches read them; use it when the callee's
     * parameter order is first, second, third, as for selectors 0 and 2 to 5.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int bits, int sel) {
        selector = sel;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied into locals once before dispatch, and every branch reads only these
        // locals.
        Object third = thirdArg;
        Object second = secondArg;
        Object first = firstArg;
        int bits = changedBits;
        int sel = selector;
        Composer composer = (Composer) composerArg;
        // This Integer cast runs for every selector, so a changed argument of any other type
        // throws before a branch is chosen.
        Integer changed = (Integer) changedArg;
        // Selectors are matched exactly; any value outside 0 to 22, such as 23 or -1, reaches the
        // default branch.
        switch (sel) {
            case 0 -> {
                changed.intValue();
                // Bit 0 is forced on before adjustment: captured bits 6 become 7, while bits 7 are
                // left as they are.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // For selector 0, first must be an UpdateRequired notice content, and second and
                // third the two no-argument callbacks in that order.
                AccountUpdateRequiredModalKt.a((NoticeSheetState.NoticeSheetContent.UpdateRequired) first, (Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // Here second is passed ahead of first, which is the order the dedicated
                // selector-1 constructor at the end of the class takes its parameters in.
                GenericScreenKt.a((Function0) second, (FinancialConnectionsButton.Type) first, (FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                LinkStepUpVerificationScreenKt.b((LinkStepUpVerificationState) first, (Function1) second, (Function1) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                NetworkingLinkLoginWarmupScreenKt.c((NetworkingLinkLoginWarmupState) first, (Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // First holds an Async value and second the payload type itself, so a capture that
                // swaps them fails at these casts.
                NetworkingLinkVerificationScreenKt.c((Async) first, (NetworkingLinkVerificationState.Payload) second, (Function1) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                NetworkingSaveToLinkVerificationScreenKt.b((NetworkingSaveToLinkVerificationState) first, (Function0) second, (Function1) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6 -> {
                changed.intValue();
                EnterTransition enterTransition = SuccessContentKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // Third goes before second here, so this lambda is built with the (first, third,
                // Function0) constructor, which keeps the callback in secondArg and lands it in
                // the last slot.
                SuccessContentKt.SuccessContent((Async) first, (Async) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7 -> {
                changed.intValue();
                float topAppBarValue = TopAppBarKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // Selectors 7 and 8 call different TopAppBarKt methods. Selector 7 treats second
                // as the KeyboardController and third as the back dispatcher, while 8 treats third
                // as the KeyboardController and second as a callback.
                TopAppBarKt.a((CoroutineScope) first, (KeyboardController) second, (OnBackPressedDispatcher) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8 -> {
                changed.intValue();
                float topAppBarValue = TopAppBarKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                TopAppBarKt.b((CoroutineScope) first, (KeyboardController) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                LinkContentKt.d((Function1) first, (Function1) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                PaymentMethodScreenKt.PaymentMethodBody((PaymentMethodState) first, (Function1) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11 -> {
                // Like intValue in the other branches, this only fails when changed is null; its
                // value is not used.
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                Modifier.Companion companion = (Modifier.Companion) second;
                ConsumerPaymentDetails.BankAccount account = (ConsumerPaymentDetails.BankAccount) third;
                PaymentDetailsKt.a((RowScope) first, companion, account, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                WalletScreenKt.i((WalletUiState) first, (Function1) second, (Function1) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                WalletScreenKt.WalletScreen((WalletViewModel) first, (Function1) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                WalletScreenKt.a((WalletUiState) first, (Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15 -> {
                changed.intValue();
                int s2 = ManageActivity.s2;
                // Unlike the other branches, this calls an instance method, so first must be the
                // ManageActivity whose content is being recomposed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                ((ManageActivity) first).b0((ManageNavigator) second, (ManageNavigator.Screen) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // The String comes from thirdArg and the callback from secondArg, matching the
                // callee's (first, third, second) order.
                BacsMandateButtonKt.BacsMandateButton((BacsMandateButtonType) first, (String) third, (Function0) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17 -> {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                ScrollState state = (ScrollState) second;
                ComposableLambda lambda = (ComposableLambda) third;
                // First must be a BaseSheetViewModel, second a ScrollState and third a
                // ComposableLambda; any other capture throws ClassCastException at the casts
                // above.
                PaymentSheetScreenKt.d((BaseSheetViewModel) first, state, lambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // First is the saved method shown in the dialog; the two no-argument callbacks are
                // forwarded in stored order.
                RemovePaymentMethodDialogUIKt.RemovePaymentMethodDialogUI((DisplayableSavedPaymentMethod) first, (Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19 -> {
                changed.getClass();
                float elevation = SavedPaymentMethodTabKt.e_2;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                Function0 function = (Function0) second;
                Modifier modifier = (Modifier) third;
                SavedPaymentMethodTabKt.a((String) first, function, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20 -> {
                changed.intValue();
                List<PaymentOptionsItem> options = SavedPaymentMethodTabLayoutUIKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                SavedPaymentMethodTabLayoutUIKt.SavedPaymentMethodTabLayoutUI((SelectSavedPaymentMethodsInteractor) first, (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState) second, (Modifier) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // Selectors 21 and 22 share the (String, String, payment method) shape but expect
                // SepaDebit and USBankAccount respectively, so the selector must match the
                // captured payment method type.
                UpdatePaymentMethodUIKt.k((String) first, (String) second, (PaymentMethod.SepaDebit) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22 -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                UpdatePaymentMethodUIKt.m((String) first, (String) second, (PaymentMethod.USBankAccount) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Fallback for every selector not listed, such as 23 or 99, which renders the trailing
            // content for a saved payment method action with two callbacks.
            default -> {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                PaymentMethodVerticalLayoutUIKt.SavedPaymentMethodTrailingContent((PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) first, (Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The callback is the third parameter but is stored in secondArg, so branches 6, 8, 9, 10, 13
     * and 16, which read thirdArg before secondArg, turn a call (x, y, callback) into callee(x, y,
     * callback). Java picks this constructor over the all-Object one whenever the last argument's
     * static type is Function0. That choice decides which field the callback ends up in.
     */
    public ScreenContentLambda(Object first, Object third, Function0 second, int bits, int sel) {
        selector = sel;
        firstArg = first;
        thirdArg = third;
        secondArg = second;
        changedBits = bits;
    }

    /**
     * Fixes the selector to 1; the generic screen callee takes (second, first, third), so the
     * order (function, type, action) here matches the call made in case 1.
     */
    public ScreenContentLambda(Function0 function, FinancialConnectionsButton.Type type,
            FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction action, int bits) {
        selector = 1;
        secondArg = function;
        firstArg = type;
        thirdArg = action;
        changedBits = bits;
    }
}
