/*
 * Each row receives AppColors and the view model once, when it is created, and its profile on
 * every bind. There is no search filter: the rows are exactly the profiles passed in, and the
 * count is their size.
 */
package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.PersistentIdItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel

/** The saved identities the user may reuse; a tap reports the chosen profile. */
class PersistentIDsAdapter(
    private val profiles: List<PersistentProfile>,
    private val viewModel: MainViewModel,
    private val onProfileSelected: (PersistentProfile) -> Unit
) : RecyclerView.Adapter<PersistentIDsAdapter.ViewHolder>() {

    class ViewHolder(val binding: PersistentIdItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PersistentIdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setColors(AppColors)
        binding.setViewModel(viewModel)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val profile = profiles[position]
        holder.binding.setProfile(profile)
        // Runs the pending bindings right away, so a recycled row shows its new profile at once
        // rather than on a later frame.
        holder.binding.executePendingBindings()
        // Captures this profile; rebinding a recycled row replaces the listener.
        holder.binding.rootLayout.setSafeOnClickListener { onProfileSelected(profile) }
    }

    override fun getItemCount(): Int = profiles.size
}
