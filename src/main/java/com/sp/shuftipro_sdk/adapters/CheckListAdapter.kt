/*
 * Binds each CheckModel to a check-box row. The user's tick is written back into that same model
 * before it goes to the callback, so the caller's items list always holds the current choices.
 * Rows read the shown list. It starts as all items, and the listFilter search replaces it and then
 * refreshes every row.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.DropdownItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.CheckModel

/**
 * The options of a multiple-choice question, one check box each; ticking or unticking one updates
 * its model and reports it.
 */
class CheckListAdapter(
    private val context: Context,
    private val items: List<CheckModel>,
    private val onCheckedChanged: (CheckModel) -> Unit
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>(), Filterable {

    /**
     * Filtering keeps the same model objects, so ticks made in a filtered view remain when the
     * query is cleared.
     */
    private var shown: List<CheckModel> = items

    class ViewHolder(val binding: DropdownItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.setAppColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = shown[position]
        val checkBox = holder.binding.checkBox
        // The old listener is removed before the check state is set. A recycled row still holds
        // the previous model's listener, and setting isChecked would fire it and overwrite that
        // model's choice.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = model.name
        checkBox.isChecked = model.isChecked
        checkBox.setOnCheckedChangeListener { _, checked ->
            model.isChecked = checked
            onCheckedChanged(model)
        }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = listFilter({ items }, { it.name }) {
        shown = it
        notifyDataSetChanged()
    }
}
