/*
 * Shows sample identity documents that the user can pick and upload instead of a real capture, in
 * an accepted set (tab 0) and a declined set (tab 1); the entries depend on whether the current
 * service is "face", "address" or something else. onCreateView wires the binding, a horizontal
 * preview slider with snap and dot indicators, and the list adapter. Tapping a list item converts
 * its drawables to bitmaps and Base64, stores them on currentModel and opens the preview through
 * setUpPreviewPager. The upload button then builds the JSON payload from currentModel in
 * uploadProof on the IO dispatcher. The loader and progress flags of the shared view model are
 * saved on entry and restored on exit.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.adapters.TestIdAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.drawableToBitmapBase64Hash
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Used both as the screen name returned by getScreenName and as the log tag.
 */
private val TAG = TestIDFragment::class.java.simpleName

class TestIDFragment : BaseFragment() {



    /**
     * Scoped to the activity, so this fragment shares one MainViewModel with the host and other
     * screens; lazy, so requireActivity is only called once the fragment is attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Each back press unwinds one layer: a zoomed image returns to the preview header, an open
     * header closes back to the list, and only then does the screen exit. When phoneLiveData is
     * true or null, the press sets questionnaireLiveData instead of navigating.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                // The binding variables are nullable Booleans, so comparing with true treats null
                // as false.
                binding.zoomEnabled == true -> {
                    // Showing the loader here undoes the hideLoader call made when the slider
                    // image was opened in zoom.
                    mainViewModel.showLoader()
                    binding.zoomEnabled = false
                    binding.headerVisible = true
                }

                binding.headerVisible == true -> {
                    binding.headerVisible = false
                }

                mainViewModel.phoneLiveData.value == false -> {
                    exitScreen()
                }
                else -> {
                    mainViewModel.questionnaireLiveData.value = true
                }
            }
        }
    }
    /**
     * Re-enables the test-ID flag that onCreateView cleared and restores the loader and progress
     * values captured there, before popping back, so the previous screen gets back its own state.
     */
    private fun onCloseClicked(){
        SPUtils.setTestIdEnable(mainViewModel,true)
        mainViewModel.loaderLiveData.value = loaderWasVisible
        mainViewModel.progressVisibleLiveData.value = progressWasVisible
        findNavController().navigateUp()
    }
    /**
     * Runs the same steps as onCloseClicked; the back callback calls this one when it decides to
     * leave.
     */
    private fun exitScreen(){
        SPUtils.setTestIdEnable(mainViewModel,true)
        mainViewModel.loaderLiveData.value = loaderWasVisible
        mainViewModel.progressVisibleLiveData.value = progressWasVisible
        findNavController().navigateUp()
    }
    /**
     * Leaves the zoomed image and returns to the preview header, the same as the first branch of
     * the back callback.
     */
    private fun onRetryClicked(){
        mainViewModel.showLoader()
        binding.zoomEnabled = false
        binding.headerVisible = true

    }
    /**
     * Opens the documentation page in whatever app handles ACTION_VIEW for it; the explore sub
     * text triggers this.
     */
    private fun openDocsFromSubText(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.idvendor.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }
    /**
     * Same destination as openDocsFromSubText, triggered from the tinted icon.
     */
    private fun openDocsFromTitle(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.idvendor.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }
    /**
     * The loading message and upload progress are set on the main thread first, then uploadProof
     * runs on the IO dispatcher, so building the payload with its large Base64 strings stays off
     * the main thread; the coroutine belongs to the fragment's lifecycleScope.
     */
    private fun onUploadClicked(){
        lifecycleScope.launch (Dispatchers.Main){
            mainViewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
            mainViewModel.setUploadProgress(true)
            withContext(Dispatchers.IO){
                uploadProof()
            }
        }
    }
    /**
     * Closes the preview header without entering zoom, leaving the sample list in view.
     */
    private fun onHidePreviewClicked(){
        binding.headerVisible = false
        binding.zoomEnabled = false
    }
    private fun onFrontTabClicked(){
        showFrontTab()
    }
    private fun onBackTabClicked(){
        showBackTab()
    }

    /**
     * Tints the dot at the selected index with the theme color and every other dot with the light
     * theme color; null slots are skipped because dots is created with arrayOfNulls. Example: with
     * two dots and selected = 1, dot 0 gets the light color and dot 1 the theme color.
     */
    private fun selectDot(selected: Int) {
        dots.forEachIndexed { index, dot ->
            if (dot != null) {
                if (index == selected) {
                    // Active dot: your theme color
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    // Inactive dot: your light theme color
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    /**
     * Set by the adapter's click handler and read by the scroll listener and uploadProof; it stays
     * null until the user picks a sample.
     */
    private var currentModel : TestIdModel? = null
    /**
     * Snapshots taken in onCreateView, before showLoader changes the live values, and written back
     * on exit.
     */
    private var loaderWasVisible = false
    private var progressWasVisible = false

    /**
     * Phrase ID of the preview title, chosen in setUpPreviewPager; the scroll listener reuses it
     * when the slider returns to page 0. It is empty until a preview has been set up.
     */
    private var previewPhraseId = ""
    override fun getScreenName(): String {
        return TAG
    }
    /**
     * Builds the list for one tab and passes it to the adapter, replacing what it showed before; 0
     * gives accepted samples and any other value gives declined ones. The face service gets one
     * sample and shows rootLayout; other services get four documents plus a trailing item without
     * images. Example: tab 1 with service "address" yields gb, us, za and in licences or ID cards,
     * a gb insurance_policy and the trailing item, six in all.
     */
    private fun loadItems(tab: Int) {
        val list = java.util.ArrayList<TestIdModel>()
        if (tab == 0) {
            // Both phrases are fetched before the branch, although only the non-face list uses
            // them.
            val missingSideFrontPhrase =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7420"
                )

            val headerPhrase = SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "7460"
            )
            // rootLayout is shown only for the face service and hidden for document-type services,
            // on both tabs.
            if (mainViewModel.currentServiceLiveData.value == "face") {
                list.add(
                    TestIdModel(
                        country = null,
                        supportedType = null,
                        frontSide = R.drawable.test_face_accept,
                        backSide = null,
                        testPhrase = null,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.rootLayout.visibility = View.GONE
                list.add(
                    TestIdModel(
                        country = "gb",
                        supportedType = "driving_license",
                        frontSide = R.drawable.test_1_front_accepted,
                        backSide = R.drawable.test_1_back_accepted,
                        testPhrase = null,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                list.add(
                    TestIdModel(
                        country = "lk",
                        supportedType = "id_card",
                        frontSide = R.drawable.test_front_acepted,
                        backSide = R.drawable.test_back_accepted,
                        testPhrase = null,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                list.add(
                    TestIdModel(
                        country = "jp",
                        supportedType = "driving_license",
                        frontSide = R.drawable.test_2_front_accepted,
                        backSide = R.drawable.test_2_back_accepted,
                        testPhrase = null,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                // Only the fourth document depends on the service: a utility bill for "address", a
                // passport otherwise.
                if (mainViewModel.currentServiceLiveData.value == "address") {
                    list.add(
                        TestIdModel(
                            country = "gb",
                            supportedType = "utility_bill", frontSide = R.drawable.test_address_accepted, backSide = null, testPhrase = null, missingSideFrontPhrase = null,
                            headerPhrase = null
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            country = "br",
                            supportedType = "passport", frontSide = R.drawable.test_passport_accepted, backSide = null, testPhrase = null, missingSideFrontPhrase = null,
                            headerPhrase = null
                        )
                    )
                }
                // The trailing item has no country, type or images and carries only the two
                // phrases; how it is drawn is left to the adapter.
                list.add(
                    TestIdModel(
                        country = null,
                        supportedType = null,
                        frontSide = null,
                        backSide = null,
                        testPhrase = null,
                        missingSideFrontPhrase = missingSideFrontPhrase,
                        headerPhrase = headerPhrase
                    )
                )
            }
        } else {
            // Each declined sample carries its own phrase as testPhrase: pass1 goes to the face
            // sample, pass2 to pass5 to the four documents, pass6 to the passport and pass7 to the
            // address item.
            val pass1 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7413"
                )
            val pass2 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7414"
                )
            val pass3 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7415"
                )
            val pass4 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7416"
                )
            val pass5 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7417"
                )
            val pass6 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7418"
                )
            val pass7 =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7419"
                )
            val missingSideFrontPhrase =
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.phraseList,
                    "7420"
                )

            val headerPhrase = SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "7460"
            )

            if (mainViewModel.currentServiceLiveData.value == "face") {
                list.add(
                    TestIdModel(
                        country = null,
                        supportedType = null,
                        frontSide = R.drawable.test_face_reject,
                        backSide = null,
                        testPhrase = pass1,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.rootLayout.visibility = View.GONE
                list.add(
                    TestIdModel(
                        country = "gb",
                        supportedType = "driving_license",
                        frontSide = R.drawable.test_front_declined,
                        backSide = R.drawable.test_back_declined,
                        testPhrase = pass2,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                list.add(
                    TestIdModel(
                        country = "us",
                        supportedType = "driving_license",
                        frontSide = R.drawable.test_2_front_declined,
                        backSide = R.drawable.test_2_back_declined,
                        testPhrase = pass3,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                list.add(
                    TestIdModel(
                        country = "za",
                        supportedType = "id_card",
                        frontSide = R.drawable.test_3_front_declined,
                        backSide = R.drawable.test_3_back_declined,
                        testPhrase = pass4,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                list.add(
                    TestIdModel(
                        country = "in",
                        supportedType = "id_card",
                        frontSide = R.drawable.test_1_front_declined,
                        backSide = R.drawable.test_1_back_declined,
                        testPhrase = pass5,
                        missingSideFrontPhrase = null,
                        headerPhrase = null
                    )
                )
                if (mainViewModel.currentServiceLiveData.value == "address") {
                    list.add(
                        TestIdModel(
                            country = "gb",
                            supportedType = "insurance_policy", frontSide = R.drawable.test_address_declined, backSide = null, testPhrase = pass7, missingSideFrontPhrase = null,
                            headerPhrase = null
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            country = "kh",
                            supportedType = "passport", frontSide = R.drawable.test_passport_declined, backSide = null, testPhrase = pass6, missingSideFrontPhrase = null,
                            headerPhrase = null
                        )
                    )
                }
                list.add(
                    TestIdModel(
                        country = null,
                        supportedType = null,
                        frontSide = null,
                        backSide = null,
                        testPhrase = null,
                        missingSideFrontPhrase = missingSideFrontPhrase,
                        headerPhrase = headerPhrase
                    )
                )
            }
        }
        // adapter is lateinit, so it must be assigned before this runs; onCreateView creates it
        // before its first call to loadItems(0).
        adapter.setData(list)
    }

    /**
     * Snaps the preview slider to one page at a time; the scroll listener also asks it which page
     * is centred.
     */
    private val snapHelper = LinearSnapHelper()
    private lateinit var  viewPager: RecyclerView
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var dotsLayout: LinearLayout
    private lateinit var dots: Array<ImageView?>
    /**
     * Inflated lazily with no parent and kept for the whole fragment instance; onCreateView
     * returns this same root.
     */
    private val binding : FragmentTestIdsBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_test_ids,null,false)
    }
    /**
     * Which slider page is showing, "FRONT_SIDE" or "BACK_SIDE"; the scroll listener changes it
     * and setUpPreviewPager resets it to the front.
     */
    private var currentSide = "FRONT_SIDE"
    /**
     * Writes the subtitle as flag, translated document type and side phrase, e.g. "<flag>
     * <translated id_card> / <phrase 1110>" on the front page. Text is written only for the
     * document, document_two and address services, and passports use their own front and back
     * phrases instead. The model must have country and supportedType set, which only the document
     * samples do.
     */
    private fun updatePreviewText(view : TextView,model: TestIdModel){
        val currentCountry  = model.country!!
        val flag = CountryFlags.getCountryFlag(currentCountry)
        val currentType = model.supportedType!!
        val translation =  SPUtils.getTranslationFromText(currentType, mainViewModel.phraseList)
        // The side phrase is picked by currentSide, so callers must update currentSide before
        // calling this.
        val text = if(currentSide == "BACK_SIDE"){
            SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "1111"
            )

        }else{
            SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "1110"
            )
        }

        // Built for the non-passport case; the passport branch below builds its own string with a
        // different side phrase.
        val finalText = "$flag  $translation / $text"
        if((mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two" || mainViewModel.currentServiceLiveData.value == "address")){
            if(currentType == "passport"){
                if(currentSide == "FRONT_SIDE"){
                    val newText = SPUtils.fetchPhraseAgainstID(
                        mainViewModel.phraseList,
                        "3461"
                    )
                    val newFinalText = "$flag  $translation / $newText"
                    view.text = newFinalText
                }else{
                    val newText = SPUtils.fetchPhraseAgainstID(
                        mainViewModel.phraseList,
                        "3568"
                    )
                    val newFinalText = "$flag  $translation / $newText"
                    view.text = newFinalText

                }
            }else{
                view.text =  finalText

            }
        }

    }

    /**
     * The order matters: the loader and progress values are captured before showLoader overwrites
     * them, so the exit paths can restore what the previous screen had.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loaderWasVisible = mainViewModel.loaderLiveData.value == true
        progressWasVisible = mainViewModel.progressVisibleLiveData.value == true
        SocketIOManager.trackEvent("SPMOB76", "Realistic ID Screen")
        mainViewModel.showLoader()
        // Cleared for as long as this screen is open; onCloseClicked and exitScreen set it back to
        // true.
        SPUtils.setTestIdEnable(mainViewModel,false)
        binding.lifecycleOwner = this
        binding.headerVisible = false
        // The outer secondary section shows only for the face service, while the preview's own
        // secondary section is always hidden.
        if(mainViewModel.currentServiceLiveData.value == "face"){
            binding.secondaryVisible= true
        }else{
            binding.secondaryVisible= false
        }
        binding.appColors = AppColors
        binding.capturePreview.viewModel = mainViewModel
        binding.mainViewModel = mainViewModel

        binding.capturePreview.colors = AppColors
        binding.capturePreview.secondaryVisible = false
        viewPager = binding.capturePreview.viewPager
        dotsLayout = binding.capturePreview.dotsLayout

        // A horizontal LinearLayoutManager together with the snap helper makes this RecyclerView
        // behave as a pager.
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // The third argument tells the slider whether the service is face. Tapping an image hides
        // the preview overlay, shows the bitmap full size in zoom mode and hides the loader; back
        // or retry leaves zoom again.
        sliderAdapter = SliderAdapter(
            requireActivity(),
            mainTitle = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"3525"),
            mainViewModel.currentServiceLiveData.value == "face",
            onImageClicked = { bitmap ->
                binding.capturePreview.previewOverlay.visibility = View.GONE
                binding.newConstraintLayout31.setImageBitmap(bitmap)
                binding.zoomEnabled = true
                mainViewModel.hideLoader()
            }
        )
        viewPager.adapter = sliderAdapter

        snapHelper.attachToRecyclerView(viewPager)
        // When scrolling settles, finds the snapped page and selects its dot. Page 0 restores the
        // title from previewPhraseId and marks the front side; any other page marks the back. For
        // services other than face, the subtitle is then rebuilt for that side.
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(rv.layoutManager)
                    val position = rv.layoutManager?.getPosition(snapView!!)

                    if (position != null && position != RecyclerView.NO_POSITION) {
                       selectDot(position)
                        if(position == 0){
                            binding.capturePreview.titleText.text =  SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,previewPhraseId)
                            currentSide = "FRONT_SIDE"
                        }else{
                            currentSide = "BACK_SIDE"
                        }
                        if(mainViewModel.currentServiceLiveData.value != "face"){
                            currentModel?.let {
                                updatePreviewText(binding.capturePreview.subtitleText,it)

                            }


                        }
                    }
                }
            }
        })


        // Swipes on the sample list switch tabs: left shows the declined samples, right the
        // accepted ones; each switch reloads the list.
        binding.recyclerView.addOnItemTouchListener(
            SwipeTouchListener(requireActivity(), onSwipeLeft = {
                showBackTab()
            }, onSwipeRight = {
              showFrontTab()
            }
            )
        )

        binding.exploreSubText.setOnClickListener{
            openDocsFromSubText()
        }

        binding.tintedIcon.setOnClickListener {
            openDocsFromTitle()
        }
        // The upload button sends whatever currentModel holds at that moment.
        binding.capturePreview.primaryButton.setOnClickListener {
            onUploadClicked()
        }
        // Tapping the preview title closes the preview header.
        binding.capturePreview.titleText.setOnClickListener {
            onHidePreviewClicked()
        }
        binding.iconImage.setOnClickListener {
            onFrontTabClicked()
        }
        binding.overlayIcon.setOnClickListener {
            onBackTabClicked()
        }
        // Registered against the fragment view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        // Only logs the result, and only while the fragment is still attached.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner){
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status$it")
            }
        }
        // currentModel is the same object as the clicked item, so the bitmaps and Base64 strings
        // are written onto the list item itself, which setUpPreviewPager then reads. Each side
        // that has a drawable is converted on the main thread at every tap.
        adapter = TestIdAdapter { model ->
            currentModel = model

            model.frontSide?.let {
                val frontSideHashAndBitmap = drawableToBitmapBase64Hash(requireContext(), it)
                currentModel?.frontSideBitmap = frontSideHashAndBitmap.bitmap
                currentModel?.frontSideBase64 = frontSideHashAndBitmap.base64
                SPUtils.printLog(TAG, "frontSideHash ${frontSideHashAndBitmap.hash}")

            }
            model.backSide?.let {
                val backSideHashAndBitmap = drawableToBitmapBase64Hash(requireContext(), it)
                currentModel?.backSideBitmap = backSideHashAndBitmap.bitmap
                currentModel?.backSideBase64 = backSideHashAndBitmap.base64

                SPUtils.printLog(TAG, "backSideHash ${backSideHashAndBitmap.hash}")


            }
            // A null flag counts as false, so the preview opens unless the item is marked true as
            // the documentation entry.
            if(model.isSeeDocumentationItem == null || model.isSeeDocumentationItem == false){
                setUpPreviewPager(model)
            }

        }
        // The adapter is attached before loadItems is called, so the first list goes straight into
        // a bound RecyclerView.
        binding.recyclerView.adapter = adapter

        // Load items for front tab
        loadItems(tab = 0)
        binding.closeIcon.setOnClickListener {
            onCloseClicked()
        }

        binding.retryButton.setOnClickListener {
            onRetryClicked()
        }

        return binding.root
    }

    /**
     * Shows the selected test ID in the preview slider, with one dot per available side,
     * and fills in the preview texts.
     */
    private fun setUpPreviewPager(cardModel: TestIdModel){
        // Makes the preview header visible on each selection; everything below fills it for the
        // chosen sample.
        binding.headerVisible = true

        var zoomImages: List<Bitmap?>

        // Two pages with visible dots when a back side exists; otherwise one page and hidden dots.
        // One dot is still created for a single page. Example: the br passport has no backSide, so
        // only its front bitmap is shown.
        if (cardModel.backSide != null) {
            dotsLayout.visibility = View.VISIBLE
            zoomImages = listOf(
                cardModel.frontSideBitmap,
                cardModel.backSideBitmap
            )
        }
        else {
            dotsLayout.visibility = View.GONE
            zoomImages = listOf(
                cardModel.frontSideBitmap
            )
        }

        // The slider gets the bitmaps that the click handler just stored, so that handler must run
        // before this method.
        sliderAdapter.setImages(zoomImages)

        val indexSize = zoomImages.size
        // The dots are rebuilt on every selection so their count matches the pages; removeAllViews
        // drops the dots of the previous sample.
        dots = arrayOfNulls(indexSize)
        dotsLayout.removeAllViews()

        val activeDotResId = R.drawable.dot_in_active
        // Both values are raw pixels, not dp, so the dots look smaller on denser screens.
        val dotSize = 40 // px, fixed size
        val dotMargin = 8 // px, fixed margin

        for (index in 0 until indexSize) {
            val dot = ImageView(requireActivity())
            dot.setImageResource(activeDotResId)

            val layoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
            layoutParams.setMargins(dotMargin, 0, dotMargin, 0)

            dot.layoutParams = layoutParams
            dots[index] = dot
            dotsLayout.addView(dots[index])
        }
        // Scroll to front and select the first dot on load
        viewPager.scrollToPosition(0)
        // Same tinting as selectDot(0): page 0 in the theme color, any other page in the light
        // theme color.
        dots.forEachIndexed { index, dot ->
            if (dot != null) {
                if (index == 0) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
        // Reset here so the subtitle built below describes the front page the slider was just
        // scrolled to.
        currentSide = "FRONT_SIDE"
        // For face upload
        if (mainViewModel.currentServiceLiveData.value == "face") {

            binding.capturePreview.subtitleText.text =   SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"2351")
            binding.capturePreview.previewIcon.visibility = View.GONE
        }
        // For document/address upload
        else {
            updatePreviewText(binding.capturePreview.subtitleText,cardModel)
        }
        binding.capturePreview.titleText.visibility = View.GONE
        // The title is hidden, but its text is still set from the chosen phrase ID. Example: a
        // one-sided passport with the customisation flag true uses "7613"; a two-sided card, or a
        // flag that is false or null, uses "36".
        previewPhraseId = if (zoomImages.size == 1 && DataClass.configObject.SDK_CUSTOMISATION_53672 == true) "7613" else "36"
        binding.capturePreview.titleText.text =  SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,previewPhraseId)
        binding.capturePreview.titleText.text =  SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,previewPhraseId)
    }
    /**
     * Uploads the selected test ID (front and optional back side) for the current service.
     *
     * The proof object holds the images with their file prefix, the country, the document type
     * and the upload method; it is put under the current service key together with the
     * source, request and SDK metadata.
     */
    private fun uploadProof(){

        // isUploadStarted is set inside the apply block, while the payload is being built and
        // before uploadService receives it. The result nests the proof under the service name,
        // e.g. {"address": {proof, country, selected_type, proof_upload_method},
        // proof_upload_method, initiated_source, ...}.
        mainViewModel.uploadService(mainViewModel.authToken, JSONObject().apply {
            mainViewModel.isUploadStarted = true
            val jsonObject = JSONObject()
            currentModel?.let {
                // Each side is sent as the capture file prefix followed by the Base64 string
                // produced in the click handler.
                it.frontSideBase64?.let {
                    jsonObject.put(
                        "proof",
                        SPUtils.getFilePrefix("capture") + it
                    )
                }
                it.backSideBase64?.let {
                    jsonObject.put("additional_proof", SPUtils.getFilePrefix("capture") + it)
                }
                it.country?.let { jsonObject.put("country", it) }
                it.supportedType?.let { jsonObject.put("selected_type", it) }
                jsonObject.put("proof_upload_method", "Uploaded")
            }

            // currentServiceLiveData must hold a value here, since its name becomes the key of the
            // nested proof object.
            put(mainViewModel.currentServiceLiveData.value!!, jsonObject)
            put("proof_upload_method", "Uploaded")
            // The additional upload method is added only when a back side was encoded, e.g. for a
            // two-sided card but not a passport.
            if(jsonObject.has("additional_proof"))
            {
                put("proof_upload_method_additional", "Uploaded")
            }

            put("initiated_source", SPUtils.initiatedSdkType())
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", mainViewModel.encryptedId)
            put("source", "user")
        },mainViewModel.serviceIndexLiveData)

    }

    /**
     * Created in onCreateView; loadItems and the tab switches must not run before that.
     */
    private lateinit var adapter: TestIdAdapter

    /**
     * Reloads the accepted samples and marks the first tab active: its underline is shown and its
     * label is fully opaque, while the other label drops to 0.4 alpha.
     */
    private fun showFrontTab() {
        loadItems(0)
        binding.tabOneView.visibility = View.VISIBLE
        binding.tabTwoView.visibility = View.GONE
        binding.tabOneText.alpha = 1.0f
        binding.tabTwoText.alpha = 0.4f
    }

    /**
     * Mirror of showFrontTab for the declined samples on tab 1.
     */
    private fun showBackTab() {
        loadItems(1)
        binding.tabOneView.visibility = View.GONE
        binding.tabTwoView.visibility = View.VISIBLE
        binding.tabOneText.alpha = 0.4f
        binding.tabTwoText.alpha = 1.0f
    }

}
