package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * The captured sides of a proof, one page each, with [mainTitle] (the "tap to zoom" hint) over
 * them. With one image the page takes the full width. A tap hands the image to [onImageClicked]
 * and its position to [onItemClick]. Faces are cropped to fill the page, documents fit whole.
 */
class SliderAdapter(
    private val activity: Activity,
    private val mainTitle: String,
    private val isFace: Boolean = false,
    private val onImageClicked: ((Bitmap) -> Unit)? = null,
    private val onItemClick: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<SliderAdapter.ViewHolder>() {

    private var images: List<Bitmap?> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(images: List<Bitmap?>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    // Type 1 selects the full-width layout; it applies only to a single image.
    override fun getItemViewType(position: Int): Int = if (images.size == 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == 1) R.layout.slider_item_full_width else R.layout.slider_item
        return ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.videoPreviewContainer.visibility = View.GONE
        holder.imagePreviewContainer.visibility = View.VISIBLE
        holder.title.text = mainTitle
        val bitmap = images[position]
        holder.image.scaleType = if (isFace) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        holder.image.setImageBitmap(bitmap)
        holder.mainContainer.setSafeOnClickListener {
            bitmap?.let { onImageClicked?.invoke(it) }
            onItemClick?.invoke(holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainContainer = view.findViewById<ConstraintLayout>(R.id.mainContainer)!!
        val imagePreviewContainer = view.findViewById<RelativeLayout>(R.id.doc_preview_txt_rl)!!
        val image = view.findViewById<ImageView>(R.id.iv_resultImage)!!
        val title = view.findViewById<TextView>(R.id.tv_zoomableImage)!!
        val videoPreviewContainer = view.findViewById<ConstraintLayout>(R.id.video_container)!!
    }
}
