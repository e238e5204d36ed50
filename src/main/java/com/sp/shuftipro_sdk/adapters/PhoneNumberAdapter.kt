/*
 * Binds PhoneCountryModel items from the shown list. The name field gets the flag, two spaces and
 * the country name. The code field gets "+" and the phone code, and a third field gets the
 * upper-cased iso. The listFilter search matches the same name followed by " +code", then replaces
 * shown and refreshes every row. A tap reports the whole country model.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * The dial codes of the phone step: flag and country name with "+code"; a tap reports the
 * country. The search filter matches the name and the code.
 */
class PhoneNumberAdapter(
    private val activity: Activity,
    private val countries: List<PhoneCountryModel>,
    private val listener: (PhoneCountryModel) -> Unit
) : RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder>(), Filterable {

    private var shown: List<PhoneCountryModel> = countries

    class ViewHolder(val binding: PhoneCountryItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhoneCountryItemsBinding.inflate(LayoutInflater.from(activity), parent, false)
        binding.setColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = shown[position]
        // A null nicename falls back to name. If both are null, the field shows only the flag and
        // the two spaces.
        holder.binding.countryName.text = CountryFlags.flagFor(country.iso) + "  " + (country.nicename ?: country.name.orEmpty())
        // A null phone code shows a bare "+".
        holder.binding.phoneCode.text = "+" + country.phonecode.orEmpty()
        holder.binding.phoneCodeText.text = country.iso.uppercase()
        holder.binding.rootLayout.setSafeOnClickListener { listener(country) }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter =
        listFilter({ countries }, { (it.nicename ?: it.name.orEmpty()) + " +" + it.phonecode.orEmpty() }) {
            shown = it
            notifyDataSetChanged()
        }
}
