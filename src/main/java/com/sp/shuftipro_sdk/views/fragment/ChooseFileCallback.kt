/*
 * Receives the file URIs picked for an EDD question and passes the non-null ones to the fragment.
 * The fragment then loads them into the selected-images adapter in a coroutine on the main
 * dispatcher.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Callback invoked with the chosen file URIs; shows them in the selected images list.
 */
internal class ChooseFileCallback(
    private val fragment: EddFragment,
    private val q: Question,
    private val imageAdapter: SelectedImageRecyclerviewAdapter
) : (List<Uri?>) -> Unit {
    override fun invoke(uriList: List<Uri?>) {
        try {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Null entries are dropped first, so a list like [uri, null] loads only one image.
                fragment.loadImagesToView(uriList.filterNotNull(), imageAdapter, q)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
