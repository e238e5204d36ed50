package com.sp.shuftipro_sdk.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DeclineReasonCrossBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.ZoomClass
import com.sp.shuftipro_sdk.utilities.loadImageFromUrlTask
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding adapters that the generated binding classes call from executeBindings: colours, tints
 * and backgrounds from [AppColors], phrase texts from the translations, HTML texts, images and
 * progress values.
 */
object BindingAdapter {

    /** Corner radius, in dp, of the rounded backgrounds when the caller gives none. */
    private const val DEFAULT_RADIUS_DP = 8f

    /** Lines of the loader's texts per loading message; each loader text view shows its own line. */
    private val loadingLines = mapOf(
        "SHOW_PLEASE_WAIT_LOADING" to listOf("Please wait"),
        "SHOW_UPLOAD_LOADING" to listOf("Uploading", "Please wait while your data is uploaded"),
        "SHOW_OCR_LOADING" to listOf("Reading your document", "Please wait"),
        "SHOW_VERIFICATION_LOADING" to listOf("Verifying", "This may take a moment", "Please do not close the app")
    )

    /** Sets the text colour; views that aren't text views (button rows) colour their text children. */
    @JvmStatic
    fun setCustomTextColor(view: View?, color: Int) {
        when (view) {
            is TextView -> view.setTextColor(color)
            is ViewGroup -> for (i in 0 until view.childCount) {
                (view.getChildAt(i) as? TextView)?.setTextColor(color)
            }
        }
    }

    /** Colours the text and the links (or the check mark of a check box or radio button). */
    @JvmStatic
    fun setCustomTextColorLink(view: TextView?, textColor: Int, linkColor: Int) {
        view ?: return
        view.setTextColor(textColor)
        view.setLinkTextColor(linkColor)
        if (view is CompoundButton) {
            view.buttonTintList = ColorStateList.valueOf(linkColor)
        }
    }

    /** A rounded rectangle with the given stroke and fill; [radius] in dp, the default when null. */
    @JvmStatic
    fun setCustomBackGround(view: View?, strokeColor: Int, backgroundColor: Int, radius: Float?) {
        view ?: return
        view.background = AppColors.createRoundedRectangleDrawable(
            colorStroke = strokeColor,
            colorFill = backgroundColor,
            cornerRadius = dp(view, radius ?: DEFAULT_RADIUS_DP)
        )
    }

    @JvmStatic
    fun setBackgroundColor(view: View?, color: Int) {
        view?.setBackgroundColor(color)
    }

    @JvmStatic
    fun setCustomTint(view: ImageView?, color: Int) {
        view?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** Tints the icon; a null colour (no icon colour in the theme) leaves the icon as drawn. */
    @JvmStatic
    fun setCustomIconTint(view: ImageView?, color: Int?) {
        if (view == null || color == null) return
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** Tints the compound drawables of a text view (its flag and arrow icons). */
    @JvmStatic
    fun setCustomDrawableTint(view: TextView?, color: Int?) {
        if (view == null || color == null) return
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }

    /** The text (an input field's placeholder) of the phrase [phraseId] in the translations; it stays when there is none. */
    @JvmStatic
    fun setPhraseText(view: TextView?, phraseId: String?, translations: ArrayList<*>?) {
        if (view == null || phraseId == null) return
        val phrase = SPUtils.fetchPhraseAgainstID(translations, phraseId)
        // In an input field the phrase is the placeholder; what the user types stays the text.
        if (phrase.isNotBlank()) if (view is android.widget.EditText) view.hint = phrase else view.text = phrase
    }

    /** The header title: the translation of the current service's name ("document" -> its phrase). */
    @JvmStatic
    fun setPhraseForHeader(view: TextView?, service: String?, translations: ArrayList<*>?) {
        if (view == null || service.isNullOrEmpty()) return
        view.text = SPUtils.getTranslationFromText(service, translations)
    }

    /** "Step n/total": [stepIndex] counts the steps done so far out of all the services. */
    @JvmStatic
    fun setStepValue(view: TextView?, stepIndex: Int, services: ArrayList<*>?, translations: ArrayList<*>?) {
        view ?: return
        val total = services?.size ?: 0
        val step = SPUtils.fetchPhraseAgainstID(translations, "Step").ifBlank { "Step" }
        view.text = if (total > 0) "$step ${stepIndex.coerceIn(0, total)}/$total" else ""
    }

    /** The share of the services done, as the indicator's progress. */
    @JvmStatic
    fun setProgressBarValue(view: LinearProgressIndicator?, stepIndex: Int, services: ArrayList<*>?) {
        view ?: return
        val total = services?.size ?: 0
        view.max = if (total > 0) total else 1
        view.progress = stepIndex.coerceIn(0, view.max)
    }

    @JvmStatic
    fun setProgressOnGoingColor(view: LinearProgressIndicator?, colors: AppColors?) {
        if (view == null || colors == null) return
        view.setIndicatorColor(colors.themeColor)
        view.trackColor = colors.themeLightColor
    }

    @JvmStatic
    fun setProgressTint(view: ProgressBar?, colors: AppColors?) {
        if (view == null || colors == null) return
        view.indeterminateTintList = ColorStateList.valueOf(colors.themeColor)
        view.progressTintList = ColorStateList.valueOf(colors.themeColor)
    }

    @JvmStatic
    fun setCustomText(view: TextView?, text: String?) {
        view?.text = text ?: ""
    }

    @JvmStatic
    fun setHtmlString(view: TextView?, html: String?) {
        view?.text = fromHtml(html ?: "")
    }

    /** An HTML text, marked with a red asterisk when required; a heading is shown bold. */
    @JvmStatic
    fun setHtmlStringIfRequired(view: TextView?, html: String?, required: Boolean?, heading: Boolean?) {
        view ?: return
        var text = html ?: ""
        if (heading == true) text = "<b>$text</b>"
        if (required == true) text += " <font color='#D32F2F'>*</font>"
        view.text = fromHtml(text)
    }

    /** Shows the page or the SVG at [url] with a transparent background. */
    @JvmStatic
    fun loadUrlString(view: WebView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        view.setBackgroundColor(Color.TRANSPARENT)
        view.loadUrl(url)
    }

    /** Fetches the image at [url] off the main thread and shows it. */
    @JvmStatic
    fun loadImageFromUrl(view: ImageView?, url: String?, scope: LifecycleCoroutineScope?) {
        if (view == null || url.isNullOrEmpty() || scope == null) return
        scope.launch(Dispatchers.IO) { loadImageFromUrlTask(url, null, view) }
    }

    /** Shows a drawable resource; 0 hides the image. */
    @JvmStatic
    fun loadImageFromUrl(view: ImageView?, resId: Int) {
        view ?: return
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }

    /** The flag of a two-letter country code, built from regional indicator symbols. */
    @JvmStatic
    fun setCountryFlag(view: TextView?, countryCode: String?) {
        if (view == null || countryCode == null || countryCode.length != 2 || !countryCode.all { it.isLetter() }) return
        val flag = countryCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        view.text = flag
    }

    /** The e-mail logo on the e-mail form, the phone logo on the phone form. */
    @JvmStatic
    fun setEmailOrPhoneLogo(view: ImageView?, isEmail: Boolean) {
        view?.setImageResource(if (isEmail) R.drawable.sp_logo_email else R.drawable.sp_logo_phone)
    }

    /** The numbered picture of an instruction step. */
    @JvmStatic
    fun setInstructionImages(view: ImageView?, step: Int, viewModel: MainViewModel?) {
        view ?: return
        view.setImageResource(
            when (step) {
                1 -> R.drawable.sp_instruction_1
                2 -> R.drawable.sp_instruction_2
                3 -> R.drawable.sp_instruction_3
                4 -> R.drawable.sp_instruction_4
                else -> R.drawable.sp_instruction_5
            }
        )
    }

    /** The instructions' footer note: the steps' note, or the tips' note when no steps are shown. */
    @JvmStatic
    fun setInstructionText(view: TextView?, viewModel: MainViewModel?, noSteps: Boolean) {
        view ?: return
        val translations = viewModel?.phraseList
        view.text = if (noSteps) {
            SPUtils.fetchPhraseAgainstID(translations, "Tips").ifBlank { "Follow these tips for a clear picture" }
        } else {
            SPUtils.fetchPhraseAgainstID(translations, "Steps").ifBlank { "Follow these steps to complete the verification" }
        }
    }

    /** The loader's texts and icon for a loading message; nothing shows when there is no message. */
    @JvmStatic
    fun loadingTextAndIcon(view: View?, message: String?, viewModel: MainViewModel?) {
        view ?: return
        val lines = loadingLines[message] ?: if (message.isNullOrEmpty()) emptyList() else listOf(message)
        if (view is TextView) {
            val line = when (view.id) {
                R.id.sp_processing_2 -> 1
                R.id.sp_processing_3 -> 2
                else -> 0
            }
            val text = lines.getOrNull(line)
            view.text = text ?: ""
            view.visibility = if (text == null) View.GONE else View.VISIBLE
        } else {
            view.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    @JvmStatic
    fun isLoadingState(view: View?, loading: Boolean) {
        view?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The loader covers the screen: translucent over the phone form, opaque elsewhere. */
    @JvmStatic
    fun setLoaderBackGround(view: View?, colors: AppColors?, overForm: Boolean) {
        if (view == null || colors == null) return
        val color = colors.backGroundColor
        view.setBackgroundColor(if (overForm) ColorUtils.setAlphaComponent(color, 0xCC) else color)
    }

    @JvmStatic
    fun isZoomAbleView(view: View?, zoomable: Boolean) {
        (view as? ZoomClass)?.zoomEnabled = zoomable
    }

    /** A background whose top corners are rounded, filled with [color]. */
    @JvmStatic
    fun topRoundedBackground(view: View?, colors: AppColors?, color: Int) {
        view ?: return
        val r = dp(view, 16f)
        view.background = corners(color, floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f))
    }

    @JvmStatic
    fun topRightRoundedBackground(view: View?, colors: AppColors?) {
        if (view == null || colors == null) return
        val r = dp(view, 16f)
        view.background = corners(colors.backGroundColor, floatArrayOf(0f, 0f, r, r, 0f, 0f, 0f, 0f))
    }

    @JvmStatic
    fun topRightBottomLeftRoundedBackground(view: View?, colors: AppColors?) {
        if (view == null || colors == null) return
        val r = dp(view, 12f)
        view.background = corners(colors.themeLightColor, floatArrayOf(0f, 0f, r, r, 0f, 0f, r, r))
    }

    /** A dashed border in the theme colour around the upload area. */
    @JvmStatic
    fun customDottedRectangleBackground(view: View?, colors: AppColors?) {
        if (view == null || colors == null) return
        view.background = GradientDrawable().apply {
            cornerRadius = dp(view, DEFAULT_RADIUS_DP)
            setColor(colors.backGroundColor)
            setStroke(dp(view, 2f).toInt(), colors.themeColor, dp(view, 6f), dp(view, 4f))
        }
    }

    /** Shows the part of the result screen that matches the request's status. */
    @JvmStatic
    fun setResult(view: View?, status: String?) {
        view ?: return
        val part = when (status) {
            "verification.accepted" -> R.id.sp_result_verified
            "verification.declined" -> R.id.sp_result_declined
            null, "" -> 0
            else -> R.id.sp_result_pending
        }
        if (view.id == R.id.sp_result_verified || view.id == R.id.sp_result_declined || view.id == R.id.sp_result_pending) {
            view.visibility = if (view.id == part) View.VISIBLE else View.GONE
        }
    }

    /** Lists the decline reasons of one service; the list hides when there are none. */
    @JvmStatic
    fun setDeclineReasons(view: RecyclerView?, reasons: ArrayList<DeclineReasonObject>?, viewModel: MainViewModel?) {
        view ?: return
        view.visibility = if (reasons.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = DeclineReasonsAdapter(reasons ?: arrayListOf())
    }

    private class DeclineReasonsAdapter(private val reasons: List<DeclineReasonObject>) :
        RecyclerView.Adapter<DeclineReasonsAdapter.Holder>() {
        class Holder(val binding: DeclineReasonCrossBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DeclineReasonCrossBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = reasons.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setReason(reasons[position])
            holder.binding.setColors(AppColors)
            holder.binding.executePendingBindings()
        }
    }

    private fun dp(view: View, value: Float) = value * view.resources.displayMetrics.density

    private fun corners(color: Int, radii: FloatArray) = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
    }

    private fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(html)
}

fun View.setCustomTextColor(color: Int) = BindingAdapter.setCustomTextColor(this, color)

fun View.setCustomBackGround(strokeColor: Int, backgroundColor: Int, radius: Float?) =
    BindingAdapter.setCustomBackGround(this, strokeColor, backgroundColor, radius)

fun TextView.setCustomDrawableTint(color: Int?) = BindingAdapter.setCustomDrawableTint(this, color)
