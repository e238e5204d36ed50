package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

/**
 * Behaves the same as MultiSelectChipLayoutClick: the clicked view is ignored and
 * setCheckDropDownList does the work.
 */
internal class MultiSelectFieldClick(
    private val fragment: EddFragment,
    private val binding: EddItemChecklistFieldBinding,
    private val question: Question,
    private val map: HashMap<String, Boolean>,
    private val page: Page
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setCheckDropDownList(binding.chipLayout, question, map, page, fragment.questionViews)
    }
}
