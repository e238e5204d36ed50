package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Callback invoked when an image is removed from the selected images RecyclerView.
 * Removes the image from both the adapter and the question's answer list, and
 * re-evaluates the required-field error visibility.
 */
internal class ImageRemovedHandler(
    private val selectedImageRecyclerviewAdapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>,
    private val q: Question,
    private val binding: EddItemUploadFileBinding
) : (Int) -> Unit {

    override fun invoke(imageIndex: Int) {
        // The adapter and the answer list are expected to share indexes, so the same index is
        // removed from both.
        selectedImageRecyclerviewAdapter.element?.removeItem(imageIndex)
        val answerList = EddFragment.toUploadList(q.answer)
        try {
            // An out-of-range index is logged, and q.answer keeps its old value.
            answerList.removeAt(imageIndex)
            q.answer = answerList
        } catch (e: Exception) {
            ExceptionLogger.log(e, SPUtils, TAG)
        }

        if (q.isRequired == true) {
            val bm = selectedImageRecyclerviewAdapter.element?.bitmaps
            // With no adapter, the label keeps its current state. An empty bitmap list shows the
            // error; otherwise it is hidden.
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
