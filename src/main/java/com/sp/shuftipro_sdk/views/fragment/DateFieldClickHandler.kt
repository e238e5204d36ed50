package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Click listener callback for the DATE field.
 * Opens a date picker and invokes [DateSelectedCallback] when a date is selected.
 */
internal class DateFieldClickHandler(
    private val fragment: EddFragment,
    private val binding: EddItemTextFieldBinding,
    private val q: Question
) : (View) -> Unit {

    override fun invoke(it: View) {
        // requireActivity() throws if the fragment is not attached, so a click must arrive while
        // it is in an activity.
        SPUtils.showDatePicker(
            fragment.requireActivity(),
            DateSelectedCallback(binding, q, fragment)
        )
    }
}
