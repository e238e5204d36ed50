// Some of the members used below are internal to their libraries.
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.UIManagerHelper
import com.reactnativestripesdk.addresssheet.AddressSheetEvent
import com.reactnativestripesdk.addresssheet.AddressSheetView
import com.stripe.android.core.model.Country
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.model.GooglePayButtonType
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.ach.updateWithMandate
import com.stripe.android.paymentsheet.state.WalletsState
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.toDisplayableSavedPaymentMethod
import com.stripe.android.ui.core.elements.BsbElement
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.forms.FormFieldEntry

import java.text.Collator
import java.util.concurrent.CompletionException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

/**
 * Implements a two-argument function whose behaviour is picked by caseId, with target holding the
 * object that case works on. Each branch casts its arguments, so wrong types throw
 * ClassCastException. Case 0 is handled by the final else. Every caseId other than 0 to 15,
 * negatives included, falls into the CompletableDeferred branch.
 */
class MultiCaseFunction(val caseId: Int, val target: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        if (caseId == 1) {
            val typedParam1 = p0 as Country
            val typedParam2 = p1 as Country
            // Orders two Country values by their Y text under the target Collator's rules, giving
            // a negative, zero or positive Int.
            return (target as Collator).compare(typedParam1.Y, typedParam2.Y)
        } else if (caseId == 2) {
            val typedParam1 = p0 as PaymentMethod
            val typedParam2 = p1 as PaymentMethod
            // The local target shadows the property and is matched on X. If both arguments match,
            // the first test wins and -1 is returned. If neither matches, 0 treats them as equal.
            val target = target as PaymentMethod
            // Moves the given payment method to the front
            return if (typedParam1.X == target.X) -1 else if (typedParam2.X == target.X) 1 else 0
        } else if (caseId == 3) {
            // A non-null AddressDetails is sent as an OnSubmit event, while a null one hands p0 to
            // view.a instead. O1 is cleared afterwards on both paths.
            val typedParam1 = p0 as WritableMap?
            val typedParam2 = p1 as AddressDetails?
            val view = target as AddressSheetView
            if (typedParam2 != null) {
                val result = WritableNativeMap()
                result.putString("name", typedParam2.X)
                val addressMap = WritableNativeMap()
                val address: PaymentSheet.Address? = typedParam2.Y
                // With a null address all six keys are still put, each with a null value.
                addressMap.putString("city", address?.X)
                addressMap.putString("country", address?.Y)
                addressMap.putString("line1", address?.Z)
                addressMap.putString("line2", address?.N1)
                addressMap.putString("postalCode", address?.O1)
                addressMap.putString("state", address?.P1)
                result.putMap("address", addressMap)
                result.putString("phone", typedParam2.Z)
                // A null N1 is reported as false, so the map always carries a Boolean under this
                // key.
                result.putBoolean("isCheckboxSelected", typedParam2.N1 ?: false)
                // When no dispatcher is found for view.N1, the safe call skips dispatch and the
                // event is not sent.
                UIManagerHelper.Companion.a(view.N1)
                    ?.dispatchEvent(AddressSheetEvent(view.id, AddressSheetEvent.EventType.OnSubmit, result))
            } else {
                view.a(typedParam1)
            }
            view.O1 = false
            return Unit
        } else if (caseId == 4) {
            // selectedInstitutionId is kept only while the request is Async.Loading and is set to
            // null for any other state. createSessionForInstitution always takes p1.
            val typedParam1 = p0 as InstitutionPickerState
            val typedParam2 = p1 as Async<Unit>
            val institutionId = (target as FinancialConnectionsInstitution).Y
            return typedParam1.copy(
                selectedInstitutionId = if (typedParam2 is Async.Loading) institutionId else null,
                createSessionForInstitution = typedParam2
            )
        } else if (caseId == 5) {
            val typedParam1 = p0 as Boolean?
            val typedParam2 = p1 as String?
            val target = target as PaymentMethodMetadata
            // The last argument is true only when the metadata's X is a SetupIntent. The button
            // type, the true flag, the null and both empty lambdas are the same on every call.
            return WalletsState.Companion.a(
                typedParam1,
                typedParam2,
                target.W1,
                GooglePayButtonType.Pay,
                true,
                target.z(),
                null,
                {},
                {},
                target.X is SetupIntent
            )
        } else if (caseId == 6) {
            val typedParam1 = p0 as ResolvableString?
            val typedParam2 = p1 as Boolean
            val target = target as EmbeddedFormInteractorFactory
            // Forwards p0 to target.g.a and returns Unit.
            target.g.a(typedParam1)
            return Unit
        } else if (caseId == 7) {
            val typedParam1 = p0 as BankFormScreenState
            val typedParam2 = p1 as Boolean
            val target = target as USBankAccountFormViewModel
            // When N1 is null, updateWithMandate receives null. Otherwise the mandate comes from
            // target.h, called with N1's Q1 and the p1 flag.
            return typedParam1.updateWithMandate(
                typedParam1.N1?.let { target.h(it.Q1, typedParam2) }
            )
        } else if (caseId == 8) {
            val typedParam1 = p0 as List<PaymentMethod>
            val typedParam2 = p1 as String?
            val target = target as DefaultManageScreenInteractor
            // Each payment method is converted with the same target.g, target.b and p1. An empty
            // list gives an empty list.
            return typedParam1.map {
                it.toDisplayableSavedPaymentMethod(
                    target.g,
                    target.b,
                    typedParam2
                )
            }
        } else if (caseId == 9) {
            val typedParam1 = p0 as List<PaymentMethod>?
            val typedParam2 = p1 as PaymentMethod?
            var target = target as DefaultPaymentMethodVerticalLayoutInteractor
            val metadata = target.a;
            // An explicit p1 wins over the list. With p1 null the first list entry is used, and a
            // null or empty list then yields null. Example: p1 null and list [A, B] gives A,
            // converted with a null third argument.
            return (typedParam2 ?: typedParam1?.firstOrNull())?.toDisplayableSavedPaymentMethod(
                target.g,
                metadata,
                null
            )
        } else if (caseId == 10) {
            val typedParam1 = p0 as Boolean
            val typedParam2 = p1 as PaymentMethodIncentive?
            val target = target as DefaultVerticalModeFormInteractor



            // Only the flag comes from p0, and every other field is read from the target. If
            // target.g is null the last field is null. A null incentive leaves customerMandateText
            // null in the copy.
            return VerticalModeFormInteractor.State(
                target.a,
                typedParam1,
                target.e,
                target.b,
                target.c,

                (target.g?.copy(
                    customerMandateText = typedParam2?.a(target.a)?.Y,
                ))
            )
        } else if (caseId == 11) {
            val typedParam1 = p0 as Boolean
            val typedParam2 = p1 as String
            // The order is swapped: the String p1 becomes the entry's first argument and the
            // Boolean p0 its second. The list always holds exactly one pair.
            return listOf(
                (target as BsbElement).a to FormFieldEntry(typedParam2, typedParam1)
            )
        } else if (caseId == 12) {
            val typedParam1 = p0 as CardBrand
            val typedParam2 = p1 as String

            // The brand is passed twice, once as itself and once through c().
            return (target as CvcController).a.a(typedParam1, typedParam2, typedParam1.c())
        } else if (caseId == 13) {
            // True when the text is at least p1 characters long or the controller's c flag is set.
            // A null p1 counts as 0, so any text passes. Example: "12345" with 6 gives false
            // unless c is true.
            val typedParam1 = p0 as String
            val typedParam2 = p1 as Int?
            return typedParam1.length >= (typedParam2 ?: 0) || (target as PhoneNumberController).c
        } else if (caseId == 14) {
            val typedParam1 = p0 as Int
            target as Function2<Any?, Any?, Any?>
            // Calls target with both arguments, drops its result and returns p1 unchanged. p0 must
            // be an Int, or the cast throws before the call.
            return typedParam1.let { target.invoke(typedParam1, p1); p1 }
        } else if (caseId == 15) {
            // Takes a running count and one context element and returns the next count.
            // Int.MIN_VALUE marks a non-Job element that differs from the one the collector's Y
            // holds under the same key.
            val typedParam1 = p0 as Int
            val typedParam2 = p1 as CoroutineContext.Element

            val key = typedParam2.key
            val collector = target as SafeCollector<*>
            val previousValue = collector.Y[key]
            if (key === Job.Key) {
                val previousJob = previousValue as Job?
                val currentJob = typedParam2 as Job
                // The current Job's transitive parent must be exactly the stored Job. Otherwise
                // error throws IllegalStateException with the message below.
                val originElement = transitiveCoroutineParent(currentJob, previousJob)
                if (originElement !== previousJob) error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $originElement, expected child of $previousJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
                // A missing stored Job leaves the count unchanged, while a present one adds 1.
                // Example: a count of 2 with a matching Job gives 3.
                previousJob ?: return typedParam1
                return typedParam1 + 1
            }
            // Elements are matched by reference, so an equal but distinct instance also yields
            // Int.MIN_VALUE.
            if (typedParam2 !== previousValue) return Int.MIN_VALUE
            return typedParam1 + 1
        } else if (caseId != 0) {
            val typedParam1 = p0
            val typedParam2 = p1 as Throwable?
            target as CompletableDeferred<Any?>
            // With no throwable, p0 completes the deferred. Otherwise a CompletionException is
            // unwrapped to its cause, or kept as it is when the cause is null, and passed to
            // target.e. Example: a CompletionException wrapping an IOException passes the
            // IOException. Anything thrown goes to handleCoroutineException, and Unit is returned
            // in place of the result.
            return try {
                val state = if (typedParam2 == null) target.complete(typedParam1) else {
                    val cause =
                        if (typedParam2 is CompletionException) typedParam2.cause ?: typedParam2 else typedParam2
                    target.e(cause)
                }
                state
            } catch (ex: Throwable) {
                handleCoroutineException(EmptyCoroutineContext, ex)
                Unit
            }
        } else {
            val typedParam1 = p0 as IntRect
            val typedParam2 = p1 as IntRect
            // Computes the origin from the two rects and writes it into the MutableState, so
            // Compose readers of that state see the new value.
            val transformOrigin = calculateTransformOrigin(typedParam1, typedParam2)
            val state = target as MutableState<TransformOrigin>
            state.value = transformOrigin
            return Unit
        }
    }
}
