/*
 * Shows a list dialog of the given options when the view is clicked and writes the choice back to
 * the fragment's etGender field. onGenderSelected sets the visible text to the chosen label and
 * stores a separate value in the view's tag. The show listener does nothing, and dismissal is only
 * logged.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class GenderClickListener(
    private val fragment: OcrFragment,
    private val title: String,
    private val options: Array<String>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val alertDialog = AlertDialog.Builder(fragment.requireContext())
        alertDialog.setTitle(title)
        alertDialog.setItems(
            options
        ) { di: DialogInterface, which: Int ->
            onGenderSelected(fragment, options, di, which)
        }
        val alert = alertDialog.create()
        alert.setOnShowListener { di: DialogInterface -> ignoreShow(di) }
        alert.setOnDismissListener { di: DialogInterface ->
            logDismiss(
                di
            )
        }
        alert.show()
    }

    companion object {
        private fun ignoreShow(di: DialogInterface) {
            // No action when the dialog is shown
        }

        private fun logDismiss(di: DialogInterface) {
            SPUtils.printLog(TAG, "alertDialog dismiss")
        }

        fun onGenderSelected(
            fragment: OcrFragment,
            genders: Array<String>,
            di: DialogInterface,
            i: Int
        ) {
            SPUtils.printLog(TAG, "alertDialog selection")
            fragment.ocrFormBinding.etGender.setText(genders[i])
            fragment.ocrFormBinding.etGender.error = null
            // The tag holds fixed values for the first three positions whatever their labels say,
            // while later positions reuse the label; for example, choosing index 3 of four options
            // tags that option's own text.
            fragment.ocrFormBinding.etGender.tag = when (i) {
                0 -> "Male"
                1 -> "Female"
                2 -> "Other"
                else -> genders[i]
            }
        }
    }
}
