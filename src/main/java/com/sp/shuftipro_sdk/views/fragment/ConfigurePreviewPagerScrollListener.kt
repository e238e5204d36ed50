/*
 * Keeps the document preview pager in step with swipes. Once scrolling stops, it finds the page
 * the snap helper settled on, selects that dot and records the page and side on the fragment. It
 * then refreshes the side caption and the preview text.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.utilities.SPUtils

class ConfigurePreviewPagerScrollListener(private val fragment: AutoCaptureFragment): RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val centerView = fragment.snapHelper.findSnapView(rv.layoutManager)
            val pos: Int? = if (rv.layoutManager != null) {
                // centerView is asserted non-null, so this throws if the snap helper finds no
                // view; a -1 position is filtered out below.
                rv.layoutManager!!.getPosition(centerView!!)
            } else {
                null
            }
            if (pos != null && pos != -1) {
                fragment.selectDot(pos)

                fragment.currentPage = pos
                // Page 0 counts as the front side and uses the fragment's own phraseId caption,
                // and every other page counts as the back side.
                if (pos == 0) {
                    fragment.binding.previewLayout.tvDocumentSideText.text = SPUtils.fetchPhraseAgainstID(fragment.viewModel.phraseList, fragment.phraseId)
                    fragment.currentSide = "FRONT_SIDE"

                } else {
                    fragment.currentSide = "BACK_SIDE"

                    // Phrase 8234 is used only for credit_or_debit_card; passport and every other
                    // service get phrase 7387.
                    if (fragment.viewModel.currentServiceName == "passport") {
                        fragment.binding.previewLayout.tvDocumentSideText.text = SPUtils.fetchPhraseAgainstID(fragment.viewModel.phraseList, "7387")
                    } else if (fragment.viewModel.currentServiceName == "credit_or_debit_card") {
                        fragment.binding.previewLayout.tvDocumentSideText.text = SPUtils.fetchPhraseAgainstID(fragment.viewModel.phraseList, "8234")
                    } else {
                        fragment.binding.previewLayout.tvDocumentSideText.text = SPUtils.fetchPhraseAgainstID(fragment.viewModel.phraseList, "7387")
                    }


                }

                fragment.setPreviewText(fragment.binding.previewLayout.tvPreviewDocText)

            }
        }
    }
}
