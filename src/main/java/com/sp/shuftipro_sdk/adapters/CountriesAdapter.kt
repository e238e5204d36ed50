/*
 * Splits each entry string at its first "&&" into an iso and a name. The flag comes from the iso,
 * while the row text and the search text come from the name. Rows read the shown list, which the
 * listFilter search replaces before refreshing every row. A tap reports the entry that was bound
 * to the row at that moment.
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
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * Lists countries given as "<iso>&&<name>" entries, each with its flag; a tap reports the name and
 * the iso. The search filter matches the name.
 */
class CountriesAdapter(
    private val context: Context,
    private val countries: List<String>,
    private val listener: CountryNameListener
) : RecyclerView.Adapter<CountriesAdapter.ViewHolder>(), Filterable {

    private var shown: List<String> = countries

    class ViewHolder(val binding: CountryItemsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * For example, "DE&&Germany" gives "DE" and "Germany". With no "&&", both functions return the
     * whole entry. A name that itself contains "&&" stays whole, because only the first occurrence
     * is split.
     */
    private fun iso(entry: String) = entry.substringBefore("&&")
    private fun name(entry: String) = entry.substringAfter("&&")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CountryItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.setColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = shown[position]
        holder.binding.flagText.text = CountryFlags.getCountryFlagEmoji(iso(entry))
        holder.binding.countryName.text = name(entry)
        // Each bind sets a new listener, replacing the one for the entry the recycled row held
        // before.
        holder.binding.rootLayout.setSafeOnClickListener { listener.onCountrySelected(name(entry), iso(entry)) }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = listFilter({ countries }, { name(it) }) {
        shown = it
        notifyDataSetChanged()
    }
}
