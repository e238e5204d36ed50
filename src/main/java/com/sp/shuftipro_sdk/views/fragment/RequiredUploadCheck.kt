/*
 * Shows the required-field error under a FILE upload when the adapter has no bitmaps and hides it
 * when it has some. The adapter is read through a Ref, so the check uses whichever adapter is set
 * at the moment it runs.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

/**
 * Checks if a required FILE upload has at least one image and shows/hides the error label.
 */
internal class RequiredUploadCheck(
    private val q: Question,
    private val selectedFileAdapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>,
    private val binding: EddItemUploadFileBinding
) : () -> Unit {

    override fun invoke() {
        if (q.isRequired == true) {
            val bm = selectedFileAdapter.element?.bitmaps
            // If no adapter has been set yet, the error label keeps its current visibility.
            if (bm != null) {
                if (bm.size == 0) {
                    binding.errorText.visibility = View.VISIBLE
                } else {
                    binding.errorText.visibility = View.GONE
                }
            }
        }
    }
}
