package com.sp.shuftipro_sdk.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.TestIdsItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.views.fragment.TestIdModel

/**
 * Adapter for displaying a list of test IDs in a [RecyclerView].
 *
 * This adapter is responsible for binding test ID data to the views in the [RecyclerView] item.
 *
 * @param onItemClickListener Callback invoked when an item in the [RecyclerView] is clicked.
 */
class TestIdAdapter(
    var onItemClickListener: (TestIdModel) -> Unit,
) : RecyclerView.Adapter<TestIdAdapter.ViewHolder>() {
    /**
     * Empty until setData, so the list shows no rows before then.
     */
    private var items: List<TestIdModel> = emptyList()


    /**
     * Sets the data for the RecyclerView adapter.
     *
     * @param idLists The list of [TestIdModel] instances representing the data to display.
     */
    fun setData(idLists: List<TestIdModel>) {
        items = idLists
        // The whole list is rebound; there is no per-item diffing.
        notifyDataSetChanged()
    }

    /**
     * Returns the count of items in the data set.
     * @return The size of the data set.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds data to the views in the [RecyclerView] item.
     *
     * @param viewHolder The ViewHolder representing the item view.
     * @param position The position of the item within the data set.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        // A null flag counts as a regular item; a documentation item shows only the second card.
        if (item.isSeeDocumentationItem == true) {
            viewHolder.binding.cardSecond.visibility = View.VISIBLE
            viewHolder.binding.cardFirst.visibility = View.GONE
            viewHolder.binding.cardThird.visibility = View.GONE
            viewHolder.binding.singleIdFrameTwo.visibility = View.GONE
            viewHolder.binding.exploreDocumentation.visibility = View.GONE
            viewHolder.binding.singleFaceFrame.visibility = View.GONE
            // A null text renders as the literal "null", since toString is called on a nullable
            // value.
            viewHolder.binding.subTitleText.text = item.needMoreOptionText.toString()
            viewHolder.binding.themeText.text = item.exploreDocumentation.toString()

            // Both links open the test ID documentation in a browser
            viewHolder.binding.themeText.setOnClickListener {
                val url = "https://docs.example/docs/test_ids"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                viewHolder.binding.themeText.context.startActivity(intent)
            }
            viewHolder.binding.subExploreDocumentation.setOnClickListener {
                val url = "https://docs.example/docs/test_ids"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                viewHolder.binding.subExploreDocumentation.context.startActivity(intent)
            }
        } else {
            // Holders are recycled, so each branch hides the views of the other layouts. There are
            // three cases: both sides present, a country set, or neither.
            viewHolder.binding.cardSecond.visibility = View.GONE

            val backImage = item.backSide
            val labelText = item.testPhrase
            val isLabelHidden = item.testPhrase == null
            val frontImage = item.frontSide

            if (backImage != null && frontImage != null) {
                viewHolder.binding.cardFirst.visibility = View.VISIBLE
                // The front image goes into idImageTwo and the back image into singleIdImage.
                viewHolder.binding.idImageTwo.setImageResource(frontImage)
                viewHolder.binding.singleIdImage.setImageResource(backImage)

                // A null flag hides the label. INVISIBLE keeps the label's space so the card
                // height stays the same.
                if (isLabelHidden == false) {
                    viewHolder.binding.labelOne.visibility = View.VISIBLE
                    viewHolder.binding.labelOne.text = labelText.toString()
                } else {
                    viewHolder.binding.labelOne.visibility = View.INVISIBLE
                }
                viewHolder.binding.cardThird.visibility = View.GONE
                viewHolder.binding.singleIdFrameTwo.visibility = View.GONE
                viewHolder.binding.exploreDocumentation.visibility = View.GONE
                viewHolder.binding.singleFaceFrame.visibility = View.GONE

            } else if (item.country != null) {
                viewHolder.binding.cardThird.visibility = View.VISIBLE
                viewHolder.binding.singleIdFrameTwo.visibility = View.VISIBLE
                // The image is only set when a front side exists.
                frontImage?.let {
                    viewHolder.binding.singleIdImageTwo.setImageResource(it)

                }
                if (isLabelHidden == false) {
                    viewHolder.binding.labelThree.visibility = View.VISIBLE
                    viewHolder.binding.labelThree.text = labelText.toString()
                } else {
                    viewHolder.binding.labelThree.visibility = View.INVISIBLE
                }

                viewHolder.binding.cardFirst.visibility = View.GONE
                viewHolder.binding.exploreDocumentation.visibility = View.GONE
                viewHolder.binding.singleFaceFrame.visibility = View.GONE

            } else {
                viewHolder.binding.exploreDocumentation.visibility = View.VISIBLE
                viewHolder.binding.singleFaceFrame.visibility = View.VISIBLE
                frontImage?.let {
                    viewHolder.binding.idImageOne.setImageResource(it)
                }
                if (isLabelHidden == false) {
                    viewHolder.binding.labelTwo.visibility = View.VISIBLE
                    viewHolder.binding.labelTwo.text = labelText.toString()
                } else {
                    viewHolder.binding.labelTwo.visibility = View.INVISIBLE
                }

                viewHolder.binding.cardThird.visibility = View.GONE
                viewHolder.binding.singleIdFrameTwo.visibility = View.GONE
                viewHolder.binding.cardFirst.visibility = View.GONE
            }
        }
        // This is set for every row, including the documentation item, and reports the item bound
        // at this position.
        viewHolder.binding.subExploreDocumentation.setOnClickListener {
            onItemClickListener.invoke(item)
        }
    }

    /**
     * Creates a new ViewHolder instance for the item view.
     *
     * @param viewGroup The parent view group.
     * @param viewType The view type of the item.
     * @return A new ViewHolder instance.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = TestIdsItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Holds the views of one test ID item in a [RecyclerView].
     *
     * @property binding The binding object for the test ID items layout.
     */
    class ViewHolder(
        var binding: TestIdsItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout reads its colours from AppColors through the binding variable.
         */
        init {
            binding.colors = AppColors
        }
    }
}
