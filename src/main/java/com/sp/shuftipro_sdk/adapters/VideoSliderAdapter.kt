/*
 * Binds a list of video file paths into RecyclerView items. Each item holds a VideoPlayerView that
 * is given its path and passes that path to the supplied callback when tapped. setVideoPaths and
 * addVideo replace the whole list and refresh every item. A single video gets the full-width
 * layout, while two or more use the other layout, sized to 85% of the window width. Every holder
 * that has been bound is kept, so releaseVideo can release all of their players.
 */
package com.sp.shuftipro_sdk.adapters

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import java.io.File

class VideoSliderAdapter(private val activity: Activity,private val onZoomVideoItemClick: (String) -> Unit) :
    RecyclerView.Adapter<VideoSliderAdapter.ViewHolder>() {
    private var paths: List<String> = listOf()
    /**
     * Every holder that has ever been bound, without duplicates, so releaseVideo can reach players
     * that are off screen or recycled; nothing in this class clears it.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    /**
     * On API 30 and above the width is the window bounds minus the left and right system-bar
     * insets; below that it is the display's full pixel width. Example: 1080 px with no side
     * insets gives (1080 * 0.85).toInt() = 918.
     */
    private fun setWidth(activity: Activity, view: View) {
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use WindowMetrics for API 30 and above
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // Fallback for API below 30
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        // Set the width of the view to 85% of the screen
        val params = view.layoutParams
        params.width = (width * 0.85).toInt()
        view.requestLayout()
    }
    fun releaseVideo() {
        // Each player is released inside its own try, so if one release fails it is logged and the
        // remaining players are still released.
        this.viewHolders.forEachIndexed {position: Int, holder: ViewHolder ->

            try {
                holder.videoPreview.release()
            } catch (e: Exception) {
                ExceptionLogger.logException( e, SPUtils, TAG)
            }


        }

    }
    override fun getItemCount(): Int {
        return paths.size
    }
    /**
     * Type 1 selects the full-width layout in onCreateViewHolder and is returned only when exactly
     * one path is present; zero or several paths give type 0.
     */
    override fun getItemViewType(position: Int): Int {

       return if(this.paths.size == 1){
             1
        } else{
              0
        }
    }
    /** Adds a finished recording after those shown. */
    fun addVideo(file: File) {
        // Builds a new list rather than mutating the old one, then refreshes all items. Going from
        // one video to two changes every item's view type, so the first item is re-created with
        // the narrower layout.
        setVideoPaths(paths + file.absolutePath)
    }
    fun setVideoPaths(list:List<String>){
        this.paths= list
        this.notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(!this.viewHolders.contains(holder)){
            this.viewHolders.add(holder)
        }
        // The width is only set for the multi-item layout; the full-width layout keeps the width
        // it was inflated with.
        if(this.paths.size>1){
            setWidth(this.activity, holder.mainContainer)
        }
        holder.imagePreviewContainer.visibility= View.GONE
        holder.videoPreviewContainer.visibility= View.VISIBLE

        val currentVideo = this.paths[position]
        holder.videoPreview.setVideoPath(currentVideo)
        // The listener reads paths at tap time using the position it was bound with, so it uses
        // the list current at the moment of the tap.
        holder.videoPreview.setOnClickListener {

            this.onZoomVideoItemClick(paths[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if(viewType==1) R.layout.slider_item_full_width  else R.layout.slider_item
        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each lookup is forced non-null, so both layouts must contain all four ids, or creating the
     * holder throws.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val mainContainer= view.findViewById<ConstraintLayout>(R.id.mainContainer)!!
        val imagePreviewContainer= view.findViewById<RelativeLayout>(R.id.doc_preview_txt_rl)!!
        val videoPreviewContainer= view.findViewById<ConstraintLayout>(R.id.video_container)!!
        val videoPreview= view.findViewById<VideoPlayerView>(R.id.sliderVideoPreview)!!
    }

}
