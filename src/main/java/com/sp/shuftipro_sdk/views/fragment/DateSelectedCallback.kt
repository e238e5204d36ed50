package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Question

/**
 * Callback invoked when a date is selected from the date picker in the EDD form.
 * Formats the selected date as DD-MM-YYYY and updates the answer field and question state.
 */
internal class DateSelectedCallback(
    private val binding: EddItemTextFieldBinding,
    private val q: Question,
    private val fragment: EddFragment
) : (Int, Int, Int) -> Unit {

    override fun invoke(year: Int, month: Int, day: Int) {
        var dayStr = day.toString()
        // The picker passes a zero-based month, so 1 is added. Day 5 with month index 2 gives
        // "05-03-<year>".
        var monthStr = (month + 1).toString()
        if (dayStr.length == 1) dayStr = "0$dayStr"
        if (monthStr.length == 1) monthStr = "0$monthStr"

        val date = "$dayStr-$monthStr-$year"
        binding.inputField.setText(date)

        // The error text is reset and hidden. The question is marked valid and removed from
        // invalidQuestions.
        binding.errorText.setText("This Field is Required")
        binding.errorText.visibility = View.GONE
        q.isvalid = true
        fragment.invalidQuestions.remove(q)

        // Resets the border to the normal stroke and background colours with a 10f corner radius.
        val inputFieldMaterialShapeDrawable = AppColors.createRoundedRectangleDrawable(
            AppColors.strokeColor, AppColors.backGroundColor, 10f
        )
        binding.inputField.background = inputFieldMaterialShapeDrawable
    }
}
