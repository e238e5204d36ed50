/*
 * Handles a pick from a bottom sheet drop-down: it stores the chosen option's hash ID as the
 * question's answer, shows the label in the field, clears the error state and closes the sheet.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

// Drop down selection handler
internal class DropDownSelectionHandler(
    private val optionsRef: Ref.ObjectRef<HashMap<String, Option>>,
    private val view: Any,
    private val question: Question,
    private val fragment: EddFragment,
    private val dialog: BottomSheetDialog
) : (String) -> Unit {
    override fun invoke(option: String) {
        // The answer changes only when the label maps to an option with a non-null optionHashId;
        // otherwise the previous answer stays, though the new label is still shown.
        optionsRef.element[option]?.let { sel -> sel.optionHashId?.let { question.answer = it } }
        val descDropDown = view as AutoCompleteTextView
        descDropDown.setText(option)
        val parentLayout = descDropDown.parent as LinearLayout
        parentLayout.findViewById<TextView>(R.id.error_text)!!.apply {
            text = "This Field is Required"; visibility = View.GONE
        }
        // Clear error state
        question.isvalid = true
        // Drops the question from the fragment's invalidQuestions, in step with isvalid = true.
        fragment.invalidQuestions.remove(question)
        descDropDown.background = AppColors.createRoundedRectangleDrawable(AppColors.strokeColor, AppColors.backGroundColor, 10f)
        dialog.dismiss()
    }
}
