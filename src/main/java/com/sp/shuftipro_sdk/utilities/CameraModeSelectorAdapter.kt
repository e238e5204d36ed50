/*
 * Shows a row of text labels in a RecyclerView with one label highlighted as selected, starting
 * with the first. A tap never changes the selection by itself. The row's click listener only
 * reports the tapped position through onItemClick, and the caller is expected to call
 * setSelectedPosition. That call redraws the old and new rows and reports the choice through
 * onItemSelected.
 */
package com.sp.shuftipro_sdk.utilities

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.ItemCameraModeBinding
import com.sp.shuftipro_sdk.models.AppColors

class CameraModeSelectorAdapter(
    val items: List<String>,
    private val onItemSelected: (Int, String) -> Unit,
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition = 0

    /**
     * Out-of-range positions are ignored, including every position on an empty list. Example: with
     * row 0 selected, setSelectedPosition(2) rebinds rows 0 and 2 and calls onItemSelected(2,
     * items[2]) unless suppressed. Setting the current position again only rebinds that row and
     * fires no callback.
     */
    fun setSelectedPosition(position: Int, suppressedSelectionCallback: Boolean = false) {
        if (position !in items.indices) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous != position) {
            notifyItemChanged(previous)
            notifyItemChanged(position)
            if (!suppressedSelectionCallback) onItemSelected(position, items[position])
        } else notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCameraModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModeViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModeViewHolder).bind(items[position], position == selectedPosition)
    }

    inner class ModeViewHolder(binding: ItemCameraModeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val textView: TextView = binding.cameraModeText

        init {
            itemView.setOnClickListener {
                // Taps on the already selected row, or on a row that has no adapter position, are
                // dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                    onItemClick?.invoke(position)
                }
            }
        }

        fun bind(text: String, selected: Boolean) {
            textView.text = text
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            if (selected) {
                textView.setTextColor(Color.parseColor("#FAD92B"))
                textView.alpha = 1f
            } else {
                textView.setTextColor(AppColors.grayBorderColor)
                textView.alpha = 1f
            }
        }
    }
}
