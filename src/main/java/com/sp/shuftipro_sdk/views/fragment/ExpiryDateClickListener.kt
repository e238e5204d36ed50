/*
 * Handles taps on the expiry date field: for a credit or debit card it opens a month-and-year
 * picker seeded from the stored expiryDate, otherwise the fragment's ordinary date picker. The
 * companion's onDatePicked writes a chosen month into three fragment values that must agree: the
 * expiryDate string, expiryDateCalendar and the field text.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.kal.rackmonthpicker.RackMonthPicker
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class ExpiryDateClickListener(
    private val fragment: OcrFragment
) : (View) -> Unit {
    companion object {
        fun onDatePicked(
            fragment: OcrFragment,
            month: Int,
            startDate: Int,
            endDate: Int,
            year: Int,
            monthLabel: String?
        ) {
            SPUtils.printLog(TAG, "$month $year")
            // The day is fixed at 1, so month 3 produces "1-3-" followed by the year for the
            // formatter.
            val currentDate = "1-$month-$year"
            // Stored year first and without zero padding, the order invoke splits on.
            fragment.expiryDate = "$year-$month"
            // Calendar months are zero-based, hence month - 1; the day of month is set to 1.
            fragment.expiryDateCalendar[year, month - 1] = 1
            fragment.ocrFormBinding.etExpiryDate.setText(
                SPUtils.formatMonthForPicker(
                    currentDate
                )
            )
            fragment.ocrFormBinding.etExpiryDate.error = null
        }

        fun dismissDialog(dialog: AlertDialog?) {
            dialog?.dismiss()
        }
    }

    override fun invoke(view: View) {
        if (fragment.isCreditOrDebitCard) {
            val rackMonthPicker = RackMonthPicker(fragment.requireActivity())
            rackMonthPicker.setColorTheme(Color.parseColor("#000000"))
            rackMonthPicker.setPositiveButton(FragmentCallbackListener(fragment))
            rackMonthPicker.setNegativeButton(MonthDialogCancelListener())

            try {
                // Reads the month part of year-month and shifts it back to zero-based; each read
                // has its own try, so a bad month still lets the year be applied.
                rackMonthPicker.setSelectedMonth(fragment.expiryDate.split("-")[1].toInt() - 1)
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                SPUtils.printLog(
                    TAG,
                    e.message.toString()
                )
            }
            try {
                rackMonthPicker.setSelectedYear(fragment.expiryDate.split("-")[0].toInt())
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                SPUtils.printLog(
                    TAG,
                    e.message.toString()
                )
            }
            rackMonthPicker.show()
        } else {
            fragment.showDatePicker(
                editText = view as EditText
            )
        }
    }
}
