package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.EddItemImageBinding
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * The files picked for an upload question. A tap on a file removes it (then [onRemoved] gets its
 * index); while fewer than the limit are picked, a last tile asks for more through [onAdd].
 * Files without a bitmap (PDF pages that could not be drawn) show the placeholder.
 */
class SelectedImageRecyclerviewAdapter(
    private val onAdd: () -> Unit,
    private val onRemoved: (Int) -> Unit
) : RecyclerView.Adapter<SelectedImageRecyclerviewAdapter.ViewHolder>() {

    var bitmaps: ArrayList<UploadImageModel> = ArrayList()
    private var limit = 1

    class ViewHolder(val binding: EddItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addBitmap(model: UploadImageModel) {
        if (bitmaps.size >= limit) return
        bitmaps.add(model)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(index: Int) {
        if (index !in bitmaps.indices) return
        bitmaps.removeAt(index)
        notifyDataSetChanged()
    }

    /** Bytes the picked images take (their bitmaps); EddFragment caps the sum over a page's uploads. */
    fun getTotalMBsofImages(): Long = bitmaps.sumOf { (it.bitmap?.byteCount ?: 0).toLong() }

    private fun hasAddTile() = bitmaps.isNotEmpty() && bitmaps.size < limit

    override fun getItemCount(): Int = bitmaps.size + if (hasAddTile()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EddItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (position >= bitmaps.size) {
            binding.image.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
            binding.imageContainer.setSafeOnClickListener { onAdd() }
            return
        }
        val bitmap = bitmaps[position].bitmap
        binding.image.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        binding.placeholder.visibility = if (bitmap != null) View.GONE else View.VISIBLE
        bitmap?.let { binding.image.setImageBitmap(it) }
        binding.imageContainer.setSafeOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                removeItem(index)
                onRemoved(index)
            }
        }
    }
}
