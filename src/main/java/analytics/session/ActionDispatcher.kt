/*
 * Packs many small zero-argument actions into one callable type. The constructor stores an integer
 * kind and an untyped target, and each invoke casts the target to the type that kind expects, then
 * runs one short action or read on it. The two fields are the only state, and they are fixed at
 * construction. Results come back as Any?, with Unit for branches run only for their effect. A
 * target of the wrong type for its kind fails at the cast with a ClassCastException.
 */
package analytics.session

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.dp
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.e
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import com.facebook.react.bridge.ReactContext
import com.stripe.android.analytics.Session
import com.stripe.android.common.ui.DelegateDrawable
import com.stripe.android.core.networking.AnalyticsRequestFactory
import com.stripe.android.financialconnections.features.success.SuccessContentKt
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.financialconnections.navigation.DestinationKt
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModelKt
import com.stripe.android.financialconnections.utils.KeyboardController
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder
import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.paymentsheet.NewOrExternalPaymentSelection
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.task.OnOpenListener
import java.util.UUID
import org.json.JSONObject
import runnables.IndexedRunnable

/**
 * Implementing () -> Any? lets an instance be passed wherever a no-argument lambda is expected,
 * with kind choosing the branch on every call.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * Covers the unchecked generic casts in kinds 1 and 11, which the runtime cannot check because
     * generic type arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // The stored value is left alone when it is an Observer or null, since the nullable
            // type test also matches null. When it is an Owner, a new owner is built and written
            // back under the same key.
            0 -> {
                val settings = target as SavedStateHandle
                when (settings.b<Session>("STRIPE_ANALYTICS_LOCAL_SESSION")) {
                    is Session.Observer? -> { }
                    is Session.Owner -> {
                        // One random UUID goes both into AnalyticsRequestFactory.h and, as text,
                        // into the new Owner, so the two always hold the same identifier.
                        UUID.randomUUID().also { AnalyticsRequestFactory.h = it }.toString().let {
                            Session.Owner(it).also {
                                session ->
                                settings.e(session, "STRIPE_ANALYTICS_LOCAL_SESSION")
                            }
                        }
                    }
                }
                // Every path through kind 0 returns Unit, whichever session case matched.
                Unit
            }
            // Calls B on each listener in list order; an empty list does nothing, and forEach
            // yields Unit.
            1 -> ((target as HCaptcha).e as ArrayList<OnOpenListener>).forEach { it.B() }
            // Kinds 2 to 6 only hand a runnable bound to the controller to that controller's
            // executor and return Unit. The work runs wherever that executor runs it, not inside
            // invoke.
            2 -> {
                val controller = target as CredentialProviderBeginSignInController
                controller.h().execute(IndexedRunnable(14, controller))
            }
            3 -> {
                val controller = target as CredentialProviderCreatePasswordController
                controller.g.execute(IndexedRunnable(15, controller))
            }
            4 -> {
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                // Here the runnable comes from e(controller, 0) rather than IndexedRunnable.
                controller.g.execute(e(controller, 0))
            }
            5 -> {
                val controller = target as CredentialProviderGetSignInIntentController
                controller.i().execute(IndexedRunnable(16, controller))
            }
            6 -> {
                val controller = target as CreateDigitalCredentialController
                controller.g().execute(IndexedRunnable(17, controller))
            }
            7 -> (target as ReactContext).c.invoke().Y
            8 -> {
                val scrollState = target as ScrollState
                // Any value above zero gives 8.dp; for example 0 gives 0.dp and 3 gives 8.dp.
                if (scrollState.a.i() > 0) 8.dp else 0.dp
            }
            // optLong returns the fallback -1 when "timestamp" is absent or cannot be read as a
            // number, so -1 marks a missing value.
            9 -> (target as JSONObject).optLong("timestamp", -1)
            10 -> SuccessContentKt.`_access$SpinnerToSuccessAnimation_8GFhAUE$lambda$17`(target as MutableFloatState)
            11 -> {
                // Maps every navigation argument name to its "{name}" placeholder.
                val destination = target as Destination
                // Example: argument names ["id", "mode"] yield {id="{id}", mode="{mode}"}, which
                // is passed together with destination.a.
                val names = (destination.e as Iterable<NamedNavArgument>).map { it.a }
                DestinationKt.appendParamValues(destination.a, names.associateWith { "{$it}" })
            }
            12 -> (target as ModalBottomSheetState).b()
            13 -> FinancialConnectionsSheetNativeViewModelKt.`_access$toTopAppBarState`(
                target as FinancialConnectionsSheetNativeState,
                true,
            )
            // The !! operator throws a NullPointerException when the value is null.
            14 -> (target as KeyboardController).b.value!!
            // The null-safe call makes a null target a no-op that still returns Unit.
            15 -> {
                (target as TextInputService?)?.a()
                Unit
            }
            // The three calls run in this fixed order: h, then the Q1 callback, then Z.d.
            16 -> {
                val model = target as VerificationViewModel
                model.h()
                model.Q1.invoke()
                model.Z.d()
                Unit
            }
            // A new DelegateDrawable is created on every invoke; nothing is cached.
            17 -> DelegateDrawable((target as EmbeddedPaymentElement.PaymentOptionDisplayData).a)
            18 -> {
                val helper = target as EmbeddedFormHelperFactory
                // Only New and ExternalPaymentMethod selections are wrapped; any other selection,
                // or null, yields null.
                when (val selection = helper.b.b.value) {
                    is PaymentSelection.New -> NewOrExternalPaymentSelection.New(selection)
                    is PaymentSelection.ExternalPaymentMethod -> NewOrExternalPaymentSelection.External(selection)
                    else -> null
                }
            }
            19 -> {
                val holder = target as EmbeddedConfirmationStateHolder
                holder.a.b<EmbeddedConfirmationStateHolder.State>("CONFIRMATION_STATE_KEY")
            }
            20 -> {
                val navigator = target as DefaultEmbeddedUpdateScreenInteractorFactory
                // Each invoke calls f.get() again before sending the Back action.
                navigator.f.get().a(ManageNavigator.Action.Back)
                Unit
            }
            21 -> (target as CollectBankAccountContract.Args).e()
            22 -> (target as Stripe3ds2TransactionContract.Args).R1
            23 -> (target as ComponentActivity).window.statusBarColor
            // The null-safe chain returns null instead of throwing when V() or its window is null.
            24 -> (target as Fragment).V()?.window?.statusBarColor
            25 -> {
                (target as NavigationHandler).d()
                Unit
            }
            26 -> {
                (target as PaymentSheetScreen.SelectSavedPaymentMethods).X
                    .a(SelectSavedPaymentMethodsInteractor.ViewAction.ToggleEdit)
                Unit
            }
            27 -> {
                val state = target as PrimaryButton.State
                // Only a FinishProcessing state runs its callback; every other state is left
                // untouched, and the result is Unit.
                if (state is PrimaryButton.State.FinishProcessing) {
                    state.a.invoke()
                }
                Unit
            }
            28 -> {
                (target as SelectSavedPaymentMethodsInteractor)
                    .a(SelectSavedPaymentMethodsInteractor.ViewAction.AddCardPressed)
                Unit
            }
            else -> {
                (target as ManageScreenInteractor).a(ManageScreenInteractor.ViewAction.ToggleEdit)
                // The else branch catches every kind not listed above, including negatives and
                // values over 28, so such kinds expect a ManageScreenInteractor target.
                Unit
            }
        }
}
