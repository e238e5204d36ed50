/*
 * Shows option strings as rows and reports the tapped row's text through the constructor callback.
 * Its filter narrows which options are shown, and the filter's callback swaps in the narrowed list
 * and redraws every row.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.LanguageItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/** The options of a single-choice question; a tap reports the option's name. */
class SimpleDropDownAdapter(
    private val context: Context,
    private val options: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<SimpleDropDownAdapter.ViewHolder>(), Filterable {

    /**
     * Rows read this list, not options; it starts as the full set and only the filter's callback
     * replaces it.
     */
    private var shown: List<String> = options

    class ViewHolder(val binding: LanguageItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguageItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.setColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = shown[position]
        holder.binding.text.text = option
        // The option is captured when the row is bound, so a tap reports the text that row shows
        // after any re-filtering.
        holder.binding.rootLayout.setSafeOnClickListener { onSelected(option) }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = listFilter({ options }, { it }) {
        shown = it
        notifyDataSetChanged()
    }
}
