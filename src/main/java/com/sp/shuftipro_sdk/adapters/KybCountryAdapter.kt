/*
 * Rows bind KybCountryLable items from the shown list, with the flag taken from the iso code and
 * the label as the text. The listFilter search matches the label, and a null label counts as
 * empty. Such an item drops out of every non-empty query but comes back when the query is cleared.
 * A tap hands back the whole item, not just its label.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.CountryItemsBinding
import com.sp.shuftipro_sdk.listener.KybCountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/** Lists the countries (or regions) of a business search; a tap reports the picked entry. */
class KybCountryAdapter(
    private val context: Context,
    private val countries: List<KybCountryLable>,
    private val listener: KybCountryNameListener
) : RecyclerView.Adapter<KybCountryAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list. The row count and binding read this list, not countries, so they
     * follow the latest search.
     */
    private var shown: List<KybCountryLable> = countries

    class ViewHolder(val binding: CountryItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CountryItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.setColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = shown[position]
        // A region code such as "us-ca" shows the flag of its country.
        holder.binding.flagText.text = CountryFlags.getCountryFlagEmoji(country.isoCode?.substringBefore('-'))
        holder.binding.countryName.text = country.label
        // The listener captures this row's item, so a recycled row reports only the item it was
        // bound to last.
        holder.binding.rootLayout.setSafeOnClickListener { listener.onCountrySelected(country) }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = listFilter({ countries }, { it.label.orEmpty() }) {
        shown = it
        notifyDataSetChanged()
    }
}
