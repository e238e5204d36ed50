package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * Lists supported document types and their side captions; the last two positions are spacer rows
 * whose model content is never shown, and backSideMap is keyed by each model's orignalValue.
 */
class SupportedTypesAdapter(
    private var items: List<IconTextModel>,
    private var backSideMap: HashMap<String, Any>,
    private var showSubText: Boolean,
    var onItemClickListener: (IconTextModel) -> Unit
) :
    RecyclerView.Adapter<SupportedTypesAdapter.ViewHolder>() {


    /**
     * Holds the views of one supported type item in a [RecyclerView].
     *
     * @property binding The binding object for the supported type items layout.
     */
    class ViewHolder(var binding: SupportedTypesItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var icon: ImageView = binding.iconImage
        var type: TextView = binding.titleText
        var subText: TextView = binding.subTitleText
        var mainLayout: ConstraintLayout = binding.lightContainer
        var imageLayout: FrameLayout = binding.backgroundFrame
        var typeLayout: LinearLayout = binding.innerLayout
        var tempView: View = binding.tempView

        /**
         * Each holder gets its own divider background built from AppColors once, at creation, not
         * on every bind.
         */
        init {
            binding.colors = AppColors
            mainLayout.background = AppColors.createDividerForList(mainLayout.context, AppColors)
        }


    }

    private var VIEW_TYPE_REGULAR_ITEM = 0
    private val VIEW_TYPE_LAST_ITEM = 1


    /**
     * Returns the view type of the item at the given position.
     *
     * @param position The position of the item within the data set.
     * @return The view type of the item.
     */
    override fun getItemViewType(position: Int): Int {
        // The last two positions share one view type, e.g. with 5 items positions 3 and 4; with a
        // single item only position 0.
        return if (position == itemCount - 1 || position == itemCount - 2) {
            VIEW_TYPE_LAST_ITEM
        } else {
            VIEW_TYPE_REGULAR_ITEM
        }

    }


    /**
     * Returns the count of items in the data set.
     *
     * @return The size of the data set.
     */
    override fun getItemCount(): Int {

        return items.size

    }

    /**
     * Sets the map that tells for each document whether the back side text is shown.
     *
     * @param backSideMap The HashMap keyed by the original value of each document. If the value for a key is true, the back side text is shown; otherwise the front side text is shown.
     */
    fun setData(backSideMap: HashMap<String, Any>) {

        // Nothing is notified here, so rows already bound keep their caption until they are bound
        // again.
        this.backSideMap = backSideMap

    }

    /**
     * Binds data to the views in the RecyclerView item.
     *
     * @param viewHolder The ViewHolder representing the item view.
     * @param position The position of the item within the data set.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val iconTextModel: IconTextModel = items[position]

        SPUtils.printLog(TAG, "itemCount $itemCount , position $position")
        // Same rule as getItemViewType: the last two positions become invisible spacers and are
        // not clickable.
        if (position >= itemCount - 2) {
            viewHolder.mainLayout.visibility = View.INVISIBLE
            viewHolder.imageLayout.visibility = View.GONE
            viewHolder.typeLayout.visibility = View.GONE
            // With one item that item is the spacer, and its filler view is hidden too.
            if (itemCount > 1) {
                viewHolder.tempView.visibility = View.VISIBLE
            } else {
                viewHolder.tempView.visibility = View.GONE
            }

            viewHolder.mainLayout.isClickable = false
        } else {

            // Every visibility is set again because a holder may come back from a spacer row.
            viewHolder.mainLayout.visibility = View.VISIBLE
            viewHolder.tempView.visibility = View.GONE
            viewHolder.imageLayout.visibility = View.VISIBLE
            viewHolder.typeLayout.visibility = View.VISIBLE
            val key = iconTextModel.orignalValue
            SPUtils.printLog(TAG, key.toString())
            viewHolder.type.text = items[position].value
            viewHolder.icon.setImageResource(items[position].icon)

            if (showSubText) {
                // A missing key counts like false and shows the front-side text.
                val value = backSideMap[key]
                if (value == true) {
                    viewHolder.subText.text = items[position].backSideText
                } else {
                    viewHolder.subText.text = items[position].frontSideText
                }
            } else {
                viewHolder.subText.visibility = View.GONE
            }



            // The item is looked up by the position captured at bind time.
            viewHolder.mainLayout.setSafeOnClickListener(1000) {
                onItemClickListener.invoke(items[position])
            }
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
        val binding =
            SupportedTypesItemsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }


}
