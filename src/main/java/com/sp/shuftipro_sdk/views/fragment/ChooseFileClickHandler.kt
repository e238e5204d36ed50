package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

/**
 * Click listener callback for EDD file fields.
 * Delegates to [EddFragment.chooseFile] with the associated question and image adapter.
 */
internal class ChooseFileClickHandler(
    private val fragment: EddFragment,
    private val q: Question,
    private val imageAdapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The adapter is read from the Ref at click time, so one assigned later is used. It may
        // still be null.
        fragment.chooseFile(q, imageAdapter.element!!)
    }
}
