package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.LayoutResources
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

// Animates the oval, lays out the preview and instruction sheet, applies colours, and handles a
// captured image. Uses these members declared elsewhere in the class:
//   fun updateCaptureStep(step: Int)
//   fun setCameraLayout(z: Boolean)
//   fun showHoldStillText(z: Boolean)
//   val binding: FragmentAutoCaptureBinding
//   val viewModel: MainViewModel
//   fun uploadProof()
//   fun startFlipAnimation()
//   fun closeSocket(s: String)
class AutoCaptureFragment : BaseFragment() {

    var captureJob: Job? = null
    var camera: Camera? = null

    var frontImageBase64: String? = null
    var documentType: String? = null
    var autoCaptureMode: String? = null
    var additionalAutoCapture: String? = null
    lateinit var dots: Array<ImageView?>
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    lateinit var sliderAdapter: SliderAdapter
    var currentSide: String? = null
    var additionalProofPath: String = ""
    lateinit var viewPager: RecyclerView
    lateinit var dotsLayout: LinearLayout
    lateinit var mainView: View
    lateinit var errorLayout: ConstraintLayout
    var captureRequested: Boolean = false
    var useFullQuality: Boolean = false
    var ovalHeight : Int = 0
    var ovalWidth : Int = 0
    var errorsSuppressed = false
    var phraseId: String? = null
    var currentPage:Int = 0


    fun animateFaceOval(width: Int, height: Int) {
        // Without active liveness the stored ovalWidth and ovalHeight win and the arguments are
        // ignored.
        val targetWidth = if (!DataClass.getConfigObject().active_liveness) {
            ovalWidth
        } else {
            width
        }

        val targetHeight = if (!DataClass.getConfigObject().active_liveness) {
            ovalHeight
        } else {
            height
        }

        // Animate width
        val widthAnimator = ValueAnimator.ofInt(mainView.layoutParams.width, targetWidth).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                mainView.layoutParams = mainView.layoutParams.apply {
                    this.width = value
                }
                mainView.requestLayout()
            }
        }

        // Animate height
        val heightAnimator = ValueAnimator.ofInt(mainView.layoutParams.height, targetHeight).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                mainView.layoutParams = mainView.layoutParams.apply {
                    this.height = value
                }
                mainView.requestLayout()
            }
        }


        // Set duration for animations
        widthAnimator.duration = 1000
        heightAnimator.duration = 1000

        // Start animations
        widthAnimator.start()
        heightAnimator.start()

        // After the animations end, the exact target size is written and the overlay is sized to
        // match, then made visible; if the overlay's params are not ConstraintLayout params,
        // sizing is skipped but it still becomes visible.
        lifecycleScope.launch {
           delay(1000)
            mainView.layoutParams = mainView.layoutParams.apply {
                width = targetWidth
                height = targetHeight
            }
            mainView.requestLayout()

            (binding.ovalOverlay.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = targetWidth
                height = targetHeight
            }
            binding.ovalOverlay.requestLayout()
            binding.ovalOverlay.visibility = View.VISIBLE
        }
    }

    fun setConstraintAnchor(view: View, anchorId: String) {
        // Throws ClassCastException unless the view sits in a ConstraintLayout; the overlay gets
        // the same anchor so both stay aligned.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.G = anchorId
        view.layoutParams = layoutParams

        val layoutOval = binding.ovalOverlay.layoutParams as ConstraintLayout.LayoutParams
        layoutOval.G = anchorId
        binding.ovalOverlay.layoutParams = layoutOval
    }

    fun setPreviewText(tvBack: TextView) {
        var flag = ""
        // The flag prefix is left out when customisation 181 is enabled.
        if (!DataClass.isSdkCustomisation181Enable()) {
            flag = CountryFlags.getFlag(viewModel.countryCode) + "  "
        }

         val docText = SPUtils.getTranslationFromText(viewModel.selectedDocumentType,viewModel.selectedLanguage)
        val firstText = if (currentSide == "BACK_SIDE") {
            flag+docText+" / "+SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "1111")
        } else {
            flag+docText+" / "+SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage,"1110")
        }


        // Other capture types leave tvBack unchanged.
        if (viewModel.captureType.value == "document" || viewModel.captureType.value == "document_two" || viewModel.captureType.value == "address") {
            // Passport and card use their own phrase per side; every other document uses
            // firstText.
            if (viewModel.selectedDocumentType == "passport") {
                if (currentSide == "FRONT_SIDE") {
                    tvBack.text = flag + "  " + docText+ " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.selectedLanguage, "3461"
                    )
                } else {
                    tvBack.text = flag + "  " + docText + " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.selectedLanguage, "3568"
                    )
                }
            }else if(viewModel.selectedDocumentType == "credit_or_debit_card"){
                if (currentSide == "FRONT_SIDE") {
                    tvBack.text = flag + "  " + docText+ " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.selectedLanguage,  "8274"
                    )
                } else {
                    tvBack.text = flag + "  " + docText + " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.selectedLanguage, "8234"
                    )
                }
            } else {
                tvBack.text = firstText
            }

        }

    }

    fun setMainViewSize(width: Int, height: Int) {
        val layoutParams = mainView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Reassigning layoutParams makes the view request a new layout.
        mainView.layoutParams = layoutParams // Apply the changes
    }


    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        // The skip flag is consumed once: the next call shows the sheet again.
        if (viewModel.skipInstructionSheet) {
            viewModel.skipInstructionSheet = false  // Dismiss flag
        } else {
            val bottomSheet = BottomSheetInstructionDialogFragment()
            val bundle = Bundle().apply {
                putBoolean("GUIDE_LINE_TYPE", true)
                putBoolean("IS_FIRST_TIME",isFirstTime)
            }
            bottomSheet.arguments = bundle
            bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
            // Callbacks run through view?.post, so nothing changes if the fragment has no view by
            // then.
            bottomSheet.onShowCallback = {
                viewModel.isInstructionSheetOpen=true
                viewModel.skipInstructionSheet = false

                // Ensure text visibility changes are done on the main thread
                view?.post {
                    // The camera and preview screens stay hidden while the sheet is open and are
                    // restored in onResultCallback.
                    binding.ovalOverlay.setVisibility(View.GONE)
                    binding.tvModel.setVisibility(View.GONE)
                    binding.captureScreen.visibility=View.GONE
                    binding.previewScreen.visibility=View.GONE
                }

            }

            bottomSheet.onResultCallback = {
                viewModel.isInstructionSheetOpen=false
                // Ensure UI updates are done on the main thread
                view?.post {
                    binding.ovalOverlay.setVisibility(View.VISIBLE)
                    binding.tvModel.setVisibility(View.VISIBLE)
                    binding.captureScreen.visibility=View.VISIBLE
                    binding.previewScreen.visibility=View.VISIBLE
                }
            }
        }

    }

    fun applyColorTheme() {
        BindingAdapter.setCustomBackGround(binding.tvModel, AppColors.colorWhite, AppColors.colorWhite, 20f)
        BindingAdapter.setCustomTextColor(binding.tvFlag,AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvFlag,AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.tvSupportedType,AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType,AppColors.colorBlack)
        binding.tvFlag.setBackground( AppColors.createRoundedRectangleDrawable( AppColors.colorWhite,AppColors.colorWhite, null))
        binding.tvSupportedType.setBackground( AppColors.createRoundedRectangleDrawable( AppColors.colorWhite,AppColors.colorWhite, null))

        binding.tvModel.setTextColor(ContextCompat.getColor(requireContext(), LayoutResources.color.black_color))

    }

    fun adjustPreviewLayout() {

        val constraintParams = binding.cameraFrame.layoutParams as ConstraintLayout.LayoutParams
        constraintParams.F = 0.0f
        binding.cameraFrame.layoutParams = constraintParams



        val textViewParams = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
        textViewParams.k = ConstraintLayout.LayoutParams.UNSET

        textViewParams.j = binding.cameraFrame.id
        // 10 dp gap between the camera frame and tvModel.
        textViewParams.topMargin = SPUtils.getDp(10) // Add spacing
        binding.tvModel.layoutParams = textViewParams
    }

    fun setImageAfterCapture(bitmap: Bitmap) {
        closeSocket("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.trackScreen("SPMOB34", "Preview Screen")
        NsServiceSocketConnectionHandler.socket?.disconnect()
        NsServiceSocketConnectionHandler.socket?.close()
        errorLayout.visibility = View.GONE
        binding.tvModel.setVisibility(View.GONE)
        captureJob?.cancel()
        // The torch is turned off at capture and the icon is synced to match.
        camera?.cameraControl?.enableTorch(false)
        // Change the flash icon to OFF when disabling the flash
        binding.ivFlash.setImageResource(LayoutResources.drawable.sp_ic_flash_off_white)
        errorsSuppressed = true

        // Face captures are mirrored horizontally
        val processedBitmap = if (viewModel.captureType.value == "face") {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            // Face captures are mirrored with preScale(-1, 1) so the stored bitmap matches the
            // mirrored preview; a null result here falls back to the original bitmap through the
            // elvis below.
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bmp?.apply {
                binding.ivCapturedFace.setImageBitmap(this)
                binding.ivCapturedImage.setImageBitmap(this)
            }
        } else {
            binding.ivCapturedImage.setImageBitmap(bitmap)
            null // For non-face captures, no flipping is needed
        } ?: bitmap

        // Create two ByteArrayOutputStreams for compression
        val stream = ByteArrayOutputStream() // For documentBase64
        val docStream = ByteArrayOutputStream() // For documentType

        val captureType = viewModel.captureType.value
        // Address captures drop to reduced quality unless the binding allows full quality
        val isReducedAddressQuality = captureType == "address" && binding.addressFullQuality == false
        // Worked values: document gives 100; address with addressFullQuality false and
        // useFullQuality false gives 95; face and consent follow useFullQuality alone.
        val shouldUseFullQuality = if (captureType != "face" && captureType != "consent") {
            !isReducedAddressQuality || useFullQuality
        } else {
            useFullQuality
        }

        // The documentType copy is always JPEG 70, independent of shouldUseFullQuality.
        val qualityForDocType = 70

        // Compress for documentType (always lower quality)
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, qualityForDocType, docStream)

        // Compress for documentBase64 (dynamic quality)
        val adjustedQualityForDocument = if (shouldUseFullQuality) 100 else 95
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, adjustedQualityForDocument, stream)

        // Convert to byte arrays and encode in Base64
        val documentBase64 = stream.toByteArray()
        val docTypeByteArray = docStream.toByteArray()

        if (currentSide == "FRONT_SIDE") {
            // NO_WRAP keeps the Base64 strings free of line breaks.
            frontImageBase64 = Base64.encodeToString(documentBase64, Base64.NO_WRAP)
            documentType = Base64.encodeToString(docTypeByteArray, Base64.NO_WRAP)
            frontBitmap = processedBitmap
            // "0" marks a manually requested capture, "1" an automatic one.
            autoCaptureMode = if (captureRequested) "0" else "1"
        } else if (currentSide == "BACK_SIDE") {
            additionalProofPath = Base64.encodeToString(documentBase64, Base64.NO_WRAP)
            backBitmap = processedBitmap
            additionalAutoCapture = if (captureRequested) "0" else "1"
        }

        // Only an automatic front-side face capture uploads at once; autoCaptureMode is set only
        // on the front side, so a face capture on any other side goes to preview.
        if (viewModel.captureType.value == "face" && autoCaptureMode == "1" && !captureRequested) {
            binding.setIsUploading(true)

            uploadProof()

        } else if (viewModel.captureType.value == "face" || viewModel.captureType.value == "consent" || viewModel.backSideRequired[viewModel.selectedDocumentType] != true || additionalProofPath != "") {
            val images: List<Bitmap?>
            if (backBitmap != null) {
                dotsLayout.visibility = View.VISIBLE
                images = listOf(frontBitmap, backBitmap)
            } else {
                dotsLayout.visibility = View.GONE
                images = listOf(frontBitmap)
            }
            sliderAdapter.setImages(images)




            // Setup dots
            dots = arrayOfNulls(images.size)
            dotsLayout.removeAllViews()
            for (i in images.indices) {
                dots[i] = ImageView(requireContext()).apply {
                    setImageResource(LayoutResources.drawable.dot_in_active)
                    layoutParams = LinearLayout.LayoutParams(40, 40).apply {
                        setMargins(8, 0, 8, 0)
                    }
                }
                dotsLayout.addView(dots[i])
            }

            viewPager.n0(0)
            dots.forEachIndexed { position, imageView ->
                imageView?.let {
                    // The first dot uses the theme colour to match page 0 selected above.
                    if (position == 0) {
                        BindingAdapter.setCustomTint(it, AppColors.themeColor) // Active dot
                    } else {
                        BindingAdapter.setCustomTint(it,AppColors.themeLightColor) // Inactive dot
                    }
                }
            }
            currentPage=0
            // Reset to the front side before setPreviewText so the preview label describes the
            // first page.
            currentSide = "FRONT_SIDE"



            setPreviewText(binding.layoutPreview.tvPreviewDocText)
            phraseId = when {
                // A single image gets its own message; two-image previews choose by document type.
                images.size == 1 -> if (DataClass.getConfigObject().SDK_CUSTOMISATION_53672) "7613" else "36"
                viewModel.selectedDocumentType == "passport" -> "7386"
                viewModel.selectedDocumentType == "credit_or_debit_card" -> "8274"
                else -> "7386"
            }
            binding.layoutPreview.tvPreviewMessage.setText(SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage,phraseId))
            binding.setIsCameraVisible(false)
            SPUtils.setTestIdEnable(viewModel,false)
            binding.captureScreen.visibility=View.GONE
            binding.previewScreen.visibility=View.VISIBLE

            viewModel.onImagePreviewShown()


        } else {
            lifecycleScope.launch {
                kotlinx.coroutines.delay(100)
            }
            // The back side is still needed: switch the camera screen to it
            currentSide = "BACK_SIDE"
            SPUtils.showHideDrawables(binding.tvFlag,false)
            SPUtils.showHideDrawables(binding.tvSupportedType,false)

            setCameraLayout(true)
            if(binding.flipAnimationEnabled==true){
                startFlipAnimation()
            }

            updateCaptureStep(1)
            return

        }
        updateCaptureStep(1)
    }



}
