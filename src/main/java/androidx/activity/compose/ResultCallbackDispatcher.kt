/*
 * Delivers one untyped activity result to one of several consumers, choosing the route by the
 * integer kind fixed at construction. Each branch casts both the result and the target without
 * checking them first. A kind paired with the wrong target or result type therefore fails with
 * ClassCastException only when a result arrives, not when the dispatcher is built. Kinds 0 to 3
 * have their own branches, and every other value, negative ones included, takes the else branch.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSheetLauncher
import com.stripe.android.paymentelement.embedded.manage.ManageResult
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResultInternal
import com.stripe.android.payments.bankaccount.navigation.toUSBankAccountResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult

/**
 * Forwards an activity result to [target]; [kind] selects how the result is handled.
 */
public class ResultCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ActivityResultCallback<Any?> {
    /**
     * Casts to function types such as (Any?) -> Unit cannot be checked at runtime because generics
     * are erased, so the compiler warns unless this is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // The target is a Compose State whose value is read only when the result arrives, so
            // the lambda invoked is the one stored most recently, not the one present when the
            // dispatcher was created.
            0 -> {
                ((target as State<*>).value as (Any?) -> Unit).invoke(result)
            }

            1 -> {
                val manageResult = result as ManageResult
                val launcher = target as DefaultEmbeddedSheetLauncher
                // Marks the sheet as no longer open.
                launcher.c.a.e(false, "SheetStateHolder_SHEET_IS_OPEN_KEY")
                // An Error result leads to no call beyond clearing the open flag above, while a
                // Complete result passes X to launcher.b and then Y to launcher.a, in that order.
                when (manageResult) {
                    is ManageResult.Complete -> {
                        launcher.b.a(manageResult.X)
                        launcher.a.a(manageResult.Y)
                    }

                    is ManageResult.Error -> Unit
                }
            }

            2 -> {
                val internal = result as CollectBankAccountResultInternal
                // The bank account result is converted before the target sees it, so the target
                // never receives the internal type.
                val forwarded = internal.toUSBankAccountResult()
                (target as (CollectBankAccountResult) -> Unit).invoke(forwarded)
            }

            3 -> {
                val challengeResult = result as ChallengeResult
                (target as (ChallengeResult) -> Unit).invoke(challengeResult)
            }

            else -> {
                // The result must be an Unvalidated PaymentFlowResult and the target a
                // Stripe3ds2TransactionActivity, whatever the unmatched kind value was.
                val unvalidated = result as PaymentFlowResult.Unvalidated
                (target as Stripe3ds2TransactionActivity).b0(unvalidated)
            }
        }
    }
}
