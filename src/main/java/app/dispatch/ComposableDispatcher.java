/*
 * Lets one Function2 class act as the restart callback for many different composable functions.
 * Each instance captures a case number, two arguments and a set of change flags, and invoke later
 * replays the chosen call with the Composer it is handed. The constructors only store values, so
 * all routing happens in invoke. There a switch on caseIndex casts the two captured objects to the
 * target's parameter types and forwards them with recomputed flags. All fields are final, so one
 * instance can be invoked any number of times and repeats the same call with the same argument
 * references.
 */
package app.dispatch;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.financialconnections.model.AddNewAccount;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator;
import com.stripe.android.financialconnections.navigation.topappbar.TopAppBarState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.components.BottomSheetKt;
import com.stripe.android.financialconnections.ui.components.ScaffoldKt;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.sdui.BulletUI;
import com.stripe.android.financialconnections.ui.theme.FinancialConnectionsColors;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recompose callback that re-invokes one of several composables, selected by caseIndex, with the captured arguments. */
public final class ComposableDispatcher implements Function2 {
  /**
   * Picks the target in invoke: values 0 through 28 each have their own case, and any other value,
   * including negatives, falls to the default case that calls UpdatePaymentMethodUIKt.f.
   */
  public final int caseIndex;
  /**
   * Captured argument that most cases pass as the target's first parameter, and that case 13 uses
   * as the receiver. Its runtime type must match the cast in the chosen case or invoke throws
   * ClassCastException.
   */
  public final Object secondArg;
  /**
   * Captured argument that most cases pass as the target's second parameter; only case 24 passes
   * it first.
   */
  public final Object firstArg;
  /**
   * Change flags recorded at construction; invoke never writes this field, so each replay starts
   * from the same value and sets the low bit only on a local copy.
   */
  public final int changedBits;

  /**
   * Shortcut for case 24. Its first parameter goes into firstArg, whereas the general
   * constructor's first parameter goes into secondArg, and case 24 compensates by passing firstArg
   * first.
   */
  public ComposableDispatcher(Modifier modifier, PrimaryButton.State state, int changedBits) {
    this.caseIndex = 24;
    this.firstArg = modifier;
    this.secondArg = state;
    this.changedBits = changedBits;
  }

  /**
   * The first parameter is stored in secondArg and the second in firstArg, so callers supply them
   * in the target's parameter order. For example, (item, modifier, 6, 0) makes case 0 call
   * LinkMenuKt.a(item, modifier, ...). No range check is made on caseIndex.
   */
  public ComposableDispatcher(
      Object secondArg, Object firstArg, int changedBits, int caseIndex) {
    this.caseIndex = caseIndex;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.changedBits = changedBits;
  }

  /**
   * Called with a Composer and a boxed Integer, and returns Unit.INSTANCE on every path. Trace:
   * with changedBits 6 and caseIndex 0, the flags become updateChangedFlags(7), and LinkMenuKt.a
   * receives secondArg as LinkMenuItem, firstArg as Modifier, the composer and that result.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    final Object secondArg = this.secondArg;
    final Object firstArg = this.firstArg;
    final int changedBits = this.changedBits;
    final int caseIndex = this.caseIndex;
    // Both casts run before the switch, so a non-Composer first argument or a non-Integer second
    // argument fails with ClassCastException whatever the case. A null second argument passes the
    // cast but fails when it is unboxed inside the case.
    final Composer $composer = (Composer) composer;
    final Integer $force = (Integer) changed;
    // Every case follows the same steps: unbox the Integer, set bit 0 on changedBits, pass that
    // through updateChangedFlags, then call the target. The Compose runtime reads bit 0 as a force
    // flag, so the replay is not skipped as unchanged. An odd value such as 5 stays 5, while an
    // even one such as 6 becomes 7.
    switch (caseIndex) {
      case 0:
        $force.intValue();
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        LinkMenuKt.a((LinkMenuItem) secondArg, (Modifier) firstArg, $composer, $changed);
        return Unit.INSTANCE;
      case 1:
        $force.intValue();
        final int $changed1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        AccountPickerScreenKt.c((String) secondArg, (Function1) firstArg, $composer, $changed1);
        return Unit.INSTANCE;
      case 2:
        $force.intValue();
        final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ErrorContentKt.NoSupportedPaymentMethodTypeAccountsErrorContent((AccountNoneEligibleForPaymentMethodError) secondArg, (Function0) firstArg, $composer, $changed2);
        return Unit.INSTANCE;
      case 3:
        $force.intValue();
        final int $changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ListItemKt.ListItem((BulletUI) secondArg, (Function1) firstArg, $composer, $changed3);
        return Unit.INSTANCE;
      case 4:
        $force.intValue();
        final int $changed4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ModalBottomSheetContentKt.d((TextResource) secondArg, (Function1) firstArg, $composer, $changed4);
        return Unit.INSTANCE;
      case 5:
        $force.intValue();
        final int $changed5 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // secondArg is cast to the raw List, so nothing here checks its element type.
        ModalBottomSheetContentKt.a((List) secondArg, (Function1) firstArg, $composer, $changed5);
        return Unit.INSTANCE;
      case 6:
        $force.intValue();
        final int $changed6 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ModalBottomSheetContentKt.e((TextResource.Text) secondArg, (Function1) firstArg, $composer, $changed6);
        return Unit.INSTANCE;
      case 7:
        $force.intValue();
        final int $changed7 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Case 7 reverses the usual pattern: the callback sits in secondArg and the colors object
        // in firstArg.
        InstitutionPickerScreenKt.a((Function1) secondArg, (FinancialConnectionsColors) firstArg, $composer, $changed7);
        return Unit.INSTANCE;
      case 8:
        $force.intValue();
        final int $changed8 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Both captured arguments are Strings here, so swapping them at construction raises no
        // ClassCastException, and the constructor's argument order is the only thing that keeps
        // them apart.
        LinkAccountPickerScreenKt.SelectNewAccountIcon((String) secondArg, (String) firstArg, $composer, $changed8);
        return Unit.INSTANCE;
      case 9:
        $force.intValue();
        final int $changed9 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        LinkAccountPickerScreenKt.d((Function0) secondArg, (AddNewAccount) firstArg, $composer, $changed9);
        return Unit.INSTANCE;
      case 10:
        $force.intValue();
        final int $changed10 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        NetworkingLinkSignupScreenKt.e((NetworkingLinkSignupState.Payload) secondArg, (FocusRequester) firstArg, $composer, $changed10);
        return Unit.INSTANCE;
      case 11:
        $force.intValue();
        final int $changed11 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        NetworkingLinkVerificationScreenKt.b((NetworkingLinkVerificationState) secondArg, (Function1) firstArg, $composer, $changed11);
        return Unit.INSTANCE;
      case 12:
        $force.intValue();
        final int $changed12 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ResetScreenKt.a((Async) secondArg, (Function1) firstArg, $composer, $changed12);
        return Unit.INSTANCE;
      case 13:
        $force.intValue();
        // Case 13 alone calls a method on a captured object: the Destination in secondArg is the
        // receiver, and firstArg supplies the NavBackStackEntry.
        final Destination.Companion companion = Destination.g;
        final int $changed13 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ((Destination) secondArg).a((NavBackStackEntry) firstArg, $composer, $changed13);
        return Unit.INSTANCE;
      case 14:
        $force.intValue();
        final int $changed14 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Cases 14 through 16 take function-typed content arguments, and case 16 takes both a
        // Function2 and a Function3. These are forwarded by reference without being invoked here.
        BackstackSafeContentKt.LifecycleAwareContent((LifecycleOwner) secondArg, (Function2) firstArg, $composer, $changed14);
        return Unit.INSTANCE;
      case 15:
        $force.intValue();
        final int $changed15 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        BottomSheetKt.FinancialConnectionsModalBottomSheetLayout((BottomSheetNavigator) secondArg, (Function2) firstArg, $composer, $changed15);
        return Unit.INSTANCE;
      case 16:
        $force.intValue();
        final int $changed16 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ScaffoldKt.FinancialConnectionsScaffold((Function2) secondArg, (Function3) firstArg, $composer, $changed16);
        return Unit.INSTANCE;
      case 17:
        $force.intValue();
        final float topAppBarValue = TopAppBarKt.a;
        final int $changed17 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        TopAppBarKt.FinancialConnectionsTopAppBar((TopAppBarState) secondArg, (Function0) firstArg, $composer, $changed17);
        return Unit.INSTANCE;
      case 18:
        $force.intValue();
        final int $changed18 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        LinkScreenContentKt.LinkScreenContent((LinkActivityViewModel) secondArg, (Function0) firstArg, $composer, $changed18);
        return Unit.INSTANCE;
      case 19:
        $force.intValue();
        final int $changed19 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        LinkContentKt.b((LinkAccount) secondArg, (Function1) firstArg, $composer, $changed19);
        return Unit.INSTANCE;
      case 20:
        $force.intValue();
        final int $changed20 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        WalletScreenKt.c((ResolvableString) secondArg, (Function0) firstArg, $composer, $changed20);
        return Unit.INSTANCE;
      case 21:
        $force.intValue();
        final int $changed21 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Provider is cast as a raw type, so only the Provider and String types are checked at
        // this point.
        AutocompleteScreenKt.AutocompleteScreen((Provider) secondArg, (String) firstArg, $composer, $changed21);
        return Unit.INSTANCE;
      case 22:
        $force.intValue();
        final int $changed22 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        USBankAccountEmittersKt.USBankAccountEmitters((USBankAccountFormViewModel) secondArg, (USBankAccountFormArguments) firstArg, $composer, $changed22);
        return Unit.INSTANCE;
      case 23:
        $force.intValue();
        final int $changed23 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PollingScreenKt.b((Function0) secondArg, (Modifier) firstArg, $composer, $changed23);
        return Unit.INSTANCE;
      case 24:
        $force.intValue();
        final int $changed24 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Unlike every other case, firstArg comes first here, which matches the
        // Modifier-then-state storage of the shortcut constructor. Building case 24 through the
        // general constructor would need the state as its first parameter.
        GooglePayButtonKt.a((Modifier) firstArg, (PrimaryButton.State) secondArg, $composer, $changed24);
        return Unit.INSTANCE;
      case 25:
        $force.intValue();
        final int $changed25 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PaymentSheetScreenKt.f((BoxScope) secondArg, (WalletsProcessingState) firstArg, $composer, $changed25);
        return Unit.INSTANCE;
      case 26:
        $force.intValue();
        final int $changed26 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PaymentSheetScreenKt.PaymentSheetScreen((BaseSheetViewModel) secondArg, (PaymentSheetFlowType) firstArg, $composer, $changed26);
        return Unit.INSTANCE;
      case 27:
        $force.intValue();
        final int $changed27 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PaymentSheetScreenKt.g((ScrollState) secondArg, (PaymentSheetScreen) firstArg, $composer, $changed27);
        return Unit.INSTANCE;
      case 28:
        $force.intValue();
        final int $changed28 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PrimaryButtonKt.a((String) secondArg, (Integer) firstArg, $composer, $changed28);
        return Unit.INSTANCE;
      default:
        $force.intValue();
        final int $changed29 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Reached for caseIndex 29 and for every value outside 0 through 28. An out-of-range index
        // raises no error by itself, and the CardBrand and Modifier casts are the only checks.
        UpdatePaymentMethodUIKt.f((CardBrand) secondArg, (Modifier) firstArg, $composer, $changed29);
        return Unit.INSTANCE;
    }
  }
}
