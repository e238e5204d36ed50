/*
 * Runs one of several context-based suppliers, chosen by kind, and returns its value. Kinds 0, 1
 * and 6 return a named private SharedPreferences, and kinds 2 to 4 return the publishable key from
 * PaymentConfiguration. Kind 5 shows a long Completed toast, and any other kind opens a
 * locale-specific page through an ACTION_VIEW intent; both of these return Unit.
 */
package com.stripe.android.core.frauddetection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.text.intl.Locale
import com.stripe.android.PaymentConfiguration
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement

// The kind selects which of the context-based suppliers this instance runs.
class ContextInvoker(val context: Context, val kind: Int) : Function0<Any> {

    /**
     * Fixes kind at 7, which falls through to the else branch that opens the locale page.
     */
    constructor(element: AfterpayClearpayHeaderElement, context: Context) : this(context, 7)

    override fun invoke(): Any {
        return when (kind) {
            0 -> context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)
            1 -> context.getSharedPreferences("PaymentSheet_LinkStore", Context.MODE_PRIVATE)
            2 -> PaymentConfiguration.getInstance(context).publishableKey
            3 -> PaymentConfiguration.getInstance(context).publishableKey
            4 -> PaymentConfiguration.getInstance(context).publishableKey
            5 -> {
                Toast.makeText(context, "Completed", Toast.LENGTH_LONG).show()
                Unit
            }
            6 -> context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
            else -> {
                val locale = Locale.current
                val urlString =
                    String.format("https://static.afterpay.com/modal/%s.html", (locale.language.lowercase(java.util.Locale.ROOT) + '_' + locale.region.uppercase(java.util.Locale.ROOT)))
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
                Unit
            }
        }
    }
}
