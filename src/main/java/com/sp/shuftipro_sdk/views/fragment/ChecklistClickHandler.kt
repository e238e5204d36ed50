package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

/**
 * Click listener callback for the CHECKLIST field.
 * Sets up the multi-select dropdown list for the chip layout of the binding.
 */
internal class ChecklistClickHandler(
    private val fragment: EddFragment,
    private val binding: EddItemChecklistFieldBinding,
    private val q: Question,
    private val viewMap: HashMap<String, Boolean>,
    private val page: Page
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The dropdown is set up on every click, not once, using the fragment's questionViews as
        // they are at that moment.
        fragment.setCheckDropDownList(binding.chipLayout, q, viewMap, page, fragment.questionViews)
    }
}
