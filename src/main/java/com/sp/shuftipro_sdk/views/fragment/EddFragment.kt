/*
 * Shows a multi-page questionnaire one page at a time, building one input view per question and
 * writing each answer back onto its Question object. configurePages flattens the fetched
 * questionnaires into pageList, and updateCurrentPage rebuilds the visible page through
 * setPageViews and the configure builders. Every answer change runs checkHideShowRuleAppliedOrNot,
 * where show and hide rules toggle views in questionViews, and jump and skip rules replace
 * pageList, starting from a per-page snapshot. invalidQuestions, filled from the page's required
 * questions and kept current by the validators, gates the primary button through
 * validatePageAndMoveNext. On the last page, or after a success jump, answers are saved on the IO
 * dispatcher.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FramentEddBinding
import com.sp.shuftipro_sdk.databinding.ItemChipBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.eddModel.DataX
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.PageRule
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.QuestionX
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.FilePicker
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.EddViewModel
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used both as the screen name returned by getScreenName and as the log tag for every
 * SPUtils.printLog call in this class.
 */
private val TAG = "EddFragment"

/**
 * Uses the activity-scoped MainViewModel for loading flags, phrases, country data and the cancel
 * signal, and its own EddViewModel for fetching and saving questionnaire data.
 */
class EddFragment : BaseFragment() {
    /**
     * Assigned only in chooseFile, just before pickFiles starts the picker; the result callback of
     * activityResultLauncher reads it, so a result can only be handled after chooseFile has run.
     */
    private lateinit var filePicker: FilePicker
    /**
     * Indexes pageList, not the full page set. Jump and skip rules replace pageList, so after a
     * rule pass the same index can point to a different page than before.
     */
    var currentIndex = 0
    private var isPageSaved = false
    /**
     * Set by checkJumpRule when a jump to a "Success Page" key happens on a questionnaire whose
     * nextQuestionairekey is empty. While true, the primary button saves instead of advancing, and
     * saveProgressEddData does not write the current page back. It is only cleared when a jump
     * rule evaluates false.
     */
    var isSuccessJump = false
    // Set once the file answers are encoded, so a second save does not encode them again.
    var isSaving = false
    /**
     * Scoped to the host activity, so the loading state, phrase list, verificationData,
     * encryptedId and the cancel and result live data are shared with the other screens of that
     * activity.
     */
    val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Scoped to this fragment, so the fetched questionnaire data and the save progress live only
     * as long as the fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[EddViewModel::class.java]
    }
    /**
     * Inflated with no parent and handed back as the root view from onCreateView. The builders add
     * question rows to its questionsLayout.
     */
    val binding by lazy {
        DataBindingUtil.inflate<FramentEddBinding>(
            layoutInflater,
            R.layout.frament_edd, null, false
        )
    }
    /**
     * The pages in visiting order. It starts as every page of every questionnaire in sequence, and
     * jump and skip rules later replace it with trimmed copies.
     */
    var pageList: ArrayList<Page> = ArrayList()
    /**
     * Maps a questionnaire hash, as a string, to that questionnaire's pages. checkJumpRule uses it
     * to find the first page of the next questionnaire when a success jump must cross into it.
     */
    private val pagesByQuestionnaire: HashMap<String, List<Page>> = HashMap()
    /**
     * The questionnaires as received. Its pages are the same Page objects that configurePages puts
     * into pageList, so answers written onto their questions are visible through both lists;
     * setImageBase64s walks this list.
     */
    var dataList: List<DataX> = ArrayList()
    private val allPages = ArrayList<Page>()

    // Page list snapshots keyed by page unique key + questionnaire key
    private val pageListByPage = HashMap<String, ArrayList<Page>>()
    /**
     * Holds the current page's required questions, refilled by setPageViews on every page build.
     * Validators remove a question on valid input and add it back on invalid input, and
     * validatePageAndMoveNext re-checks only the questions still listed here.
     */
    val invalidQuestions = ArrayList<Question>()
    /**
     * Maps a question's uniqueKey string to the root view of its row on the current page. It is
     * cleared on every page build, and the show and hide rules change row visibility through it.
     */
    val questionViews = HashMap<String, View>()
    /**
     * Collects every file adapter built by configureFilePickView. Nothing here removes entries, so
     * the size check in validatePageAndMoveNext sums the files of every file question built so
     * far, including those on earlier pages.
     */
    private val imageAdapters = ArrayList<SelectedImageRecyclerviewAdapter>()

    /**
     * Back presses never move between pages; they only post true to cancelLiveData. The callback
     * is enabled from construction and is registered against the view lifecycle in onCreateView.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.cancelLiveData.postValue(true)
        }
    }

    /**
     * Registered when the fragment is constructed, which registerForActivityResult requires before
     * the fragment is created. Any result other than RESULT_OK, or one with no intent, is dropped
     * without calling the picker back.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Captures the picker that chooseFile set up for this launch, so its maxFiles and
                // onFilesSelected belong to the question that opened the picker.
                val picker = filePicker
                val intent = result.data
                if (intent != null) {
                    val uris = ArrayList<Uri>()
                    // A multi-item selection arrives in clipData, and a single pick only in data;
                    // clipData is checked first. For example, with maxFiles 2 and five files
                    // chosen, the toast appears and only items 0 and 1 are kept.
                    if (intent.clipData != null) {
                        val clipData = intent.clipData
                        val itemCount = clipData?.itemCount ?: 0
                        val maxFiles = picker.maxFiles
                        if (itemCount > maxFiles) {
                            Toast.makeText(
                                picker.activity,
                                "You can select up to $maxFiles files.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        for (i in 0 until minOf(itemCount, maxFiles)) {
                            clipData?.getItemAt(i)?.uri?.let { uris.add(it) }
                        }
                    } else if (intent.data != null) {
                        uris.add(intent.data!!)
                    }
                    // Runs even when neither clipData nor data holds a URI, in which case the
                    // picker gets an empty list.
                    picker.onFilesSelected(uris)
                }
            }
        }

    /**
     * Supplies the screen name that BaseFragment asks for.
     */
    override fun getScreenName() = TAG

    /**
     * Shows the loading state before starting the fetch with the shared encryptedId, then binds
     * the observers to the view lifecycle so they stop with the view. Loading is cleared later by
     * setPageViews once a page is built, or by any result emission.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainViewModel.setLoading(true)
        mainViewModel.progressVisibleLiveData.postValue(true)
        binding.colors = AppColors
        binding.viewModel = mainViewModel
        // Consumes touches so the views beneath the overlay stay inactive
        binding.blurOverlay.setOnClickListener { }
        // Starts the fetch before the observers are attached; the data reaches this fragment
        // through those observers.
        viewModel.fetchEddData(mainViewModel.encryptedId)
        // Both carry the request's ShuftiResult: the questionnaire pages, and the save/submit answer
        // that moves the flow on.
        viewModel.eddDataLiveData.observe(viewLifecycleOwner, ServiceStatusObserver(this))
        viewModel.progressLiveData.observe(viewLifecycleOwner, ProgressSaveObserver(this))
        // Any emission, whatever its value, clears both the loading flag and the progress
        // indicator.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) {
            mainViewModel.setLoading(false)
            mainViewModel.progressVisibleLiveData.postValue(false)
        }
        // Tied to viewLifecycleOwner, so the back handler is removed when the view is destroyed
        // and added again with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )
        return binding.root
    }

    /**
     * Appends pages to pageList and allPages, tagging each page with its own questionnaire hash
     * and, for every questionnaire except the last, the hash of the next one. index is increased
     * before the pages are handled, so list[index] is the following entry. For example, with
     * questionnaires A, B and C, A's pages get B, B's pages get C, and C's pages keep whatever
     * nextQuestionairekey the model holds.
     */
    fun configurePages(list: List<DataX>) {
        dataList = list
        var index = 0
        list.forEach { data ->
            index++
            data.pages?.let { pages ->
                pagesByQuestionnaire[data.questionnaireHash.toString()] = pages
                pages.forEach { page ->
                    page.questionairekey = data.questionnaireHash.toString()
                    if (index < list.size) {
                        page.nextQuestionairekey = list[index].questionnaireHash.toString()
                    }
                    pageList.add(page)
                    allPages.add(page)
                }
            }
        }
        // With no pages nothing is rendered and the buttons are never wired, so the loading state
        // set in onCreateView stays on until resultLiveData emits.
        if (pageList.isNotEmpty()) {
            currentIndex = 0
            updateCurrentPage()
            handlePageNavigation()
        }
    }

    /**
     * Wires both buttons through setSafeOnClickListener with 1000. The primary button hides the
     * keyboard and validates, then either saves or moves forward; the secondary button only saves
     * progress.
     */
    private fun handlePageNavigation() {
        binding.primaryButton.setSafeOnClickListener(1000) {
            requireActivity().hideKeyboard()
            if (validatePageAndMoveNext()) {
                // isSuccessJump is checked first, so a jump rule that targets the success page
                // submits from any page, not only from the last one.
                if (isSuccessJump || currentIndex == pageList.size - 1) {
                    updatePageInDataList(pageList[currentIndex])
                    // The save task runs on the IO dispatcher, off the main thread, after the
                    // current page has been written back into dataList.
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveProgressEddDataTask()
                    }
                } else {
                    updatePageInDataList(pageList[currentIndex])
                    // The index moves before the rebuild. Because a jump or skip may already have
                    // replaced pageList, index plus one is the next page of the rewritten order,
                    // and the slide animation starts just before the new page's views are added.
                    currentIndex++
                    slideInView(binding.questionsScroll)
                    handleCurrentPageState(true)
                }
            }
        }
        // The secondary button is only visible from the second page on, and it saves progress
        // instead of going back.
        binding.secondaryButton.setSafeOnClickListener(1000) {
            saveProgressEddData()
        }
    }

    /**
     * Rebuilds the page at currentIndex; the direction flag is not read.
     */
    fun handleCurrentPageState(isNext: Boolean) {
        updateCurrentPage()
    }

    /**
     * Turns on the upload progress before handing off to the save task. Without a pending success
     * jump, the visible page is first written back into its questionnaire in dataList.
     */
    fun saveProgressEddData() {
        mainViewModel.setUploadProgress(true)
        if (!isSuccessJump) {
            updatePageInDataList(pageList[currentIndex])
        }
        lifecycleScope.launch(Dispatchers.IO) {
            saveProgressEddDataTask()
        }
    }

    /**
     * Finds the questionnaire whose questionnaireHash equals the page's questionairekey, then
     * replaces its page that has the same pageUniqueKey and stops at the first match. The
     * replacement only happens when pages is a MutableList at runtime. Because pageList holds the
     * very objects taken from data.pages, the usual effect is setting a page to itself, since the
     * answers already live on the shared Question objects.
     */
    fun updatePageInDataList(page: Page) {
        val data = dataList.firstOrNull { it.questionnaireHash == page.questionairekey }
        data?.pages?.let { pages ->
            for ((index, item) in pages.withIndex()) {
                if (item.pageUniqueKey == page.pageUniqueKey) {
                    (data.pages as? MutableList<Page>)?.set(index, page)
                    return
                }
            }
        }
    }

    /**
     * Sets up the buttons for the current position before rebuilding. The secondary button is
     * hidden on the first page. The primary button shows one of two phrases looked up by id and is
     * tagged "Submit" on the last page, "Next" everywhere else.
     */
    private fun updateCurrentPage() {
        if (currentIndex == 0) binding.secondaryButton.visibility =
            View.GONE else binding.secondaryButton.visibility =
            View.VISIBLE
        if (currentIndex == pageList.size - 1) {
            binding.primaryButton.text = SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "93"
            )
            binding.primaryButton.tag = "Submit"
        } else {
            binding.primaryButton.text = SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "46"
            )
            binding.primaryButton.tag = "Next"
        }
        // currentIndex must lie inside pageList here; an empty list or a stale index throws.
        val page = pageList[currentIndex]
        binding.titleText.text = page.pageTitle.toString()
        // Old question rows are removed before the new ones are added. lifecycleScope runs on the
        // immediate main dispatcher, so when called from the main thread setPageViews runs at
        // once.
        binding.questionsLayout.removeAllViews()
        lifecycleScope.launch { setPageViews(page) }
    }

    /**
     * Builds every question row of the page and records it in questionViews, resets
     * invalidQuestions to the page's required questions, and works out which question keys the
     * page rules mention. Each builder adds its own row to questionsLayout, so rows appear in
     * question order.
     */
    fun setPageViews(page: Page) {
        // Stores the pageList as it was the first time this page was reached. Jump and skip rules
        // assign new lists instead of editing this one, so the snapshot keeps that order, and
        // checkJumpRule and the restore branches start from it.
        if (pageListByPage[page.pageUniqueKey + page.questionairekey] == null) {
            pageListByPage[page.pageUniqueKey + page.questionairekey] = pageList
        }
        // These are aliases of the shared fields, not copies, so clearing them drops the previous
        // page's rows and required questions for every method that reads them.
        val questionKeyLayoutMap = questionViews
        questionKeyLayoutMap.clear()
        val requiredQuestions = invalidQuestions
        requiredQuestions.clear()
        val showQuestionKeys = ArrayList<String>()
        val hideQuestionKeys = ArrayList<String>()
        val ruleQuestionsMap = HashMap<PageRule, List<QuestionX>>()
        // Marks every question key used in any rule condition. The builders receive it, and the
        // rule pass below is only triggered when it is non-empty.
        var questionRuleCreatorMap = HashMap<String, Boolean>()
        // Show and hide targets are collected first, so rows can start hidden as they are built.
        // Rule types other than "show" and "hide" add nothing here but still record their
        // condition questions.
        page.pageRules?.forEach { rule ->
            when (rule.ruleType) {
                "show" -> rule.showHideQuestions?.forEach {
                    showQuestionKeys.add(it.uniqueKey.toString())
                }

                "hide" -> rule.showHideQuestions?.forEach {
                    hideQuestionKeys.add(it.uniqueKey.toString())
                }
            }
            rule.questions?.let { questions ->
                ruleQuestionsMap[rule] = questions
                questions.forEach {
                    questionRuleCreatorMap[it.uniqueKey.toString()] = true
                }
            }
        }
        // Every entry of page.questions and its isRequired flag must be non-null; the forced
        // unwraps throw otherwise.
        page.questions?.forEach { item ->
            val question = item!!
            // Required questions go into the list before any answer is looked at. A question that
            // already has a stored answer stays listed until a validator removes it, but
            // validatePageAndMoveNext re-checks the answer itself, so a stored valid answer still
            // passes.
            if (question.isRequired!!) requiredQuestions.add(question)
            // Picks the builder by question type. "number", "textarea", "text", "email", "float"
            // and "datetime" share the text-field builder, and an unknown type gets no row and no
            // entry in questionViews.
            val view: View? = when (question.questionType) {
                "multi_select" -> configureMultiSelectView(
                    question, page, questionRuleCreatorMap, questionKeyLayoutMap
                )

                "select" -> configureDropDownView(question, page, questionRuleCreatorMap)
                "file" -> configureFilePickView(question)
                "radio" -> configureRadioButtonView(
                    question, page, questionRuleCreatorMap, questionKeyLayoutMap
                )

                "range" -> configureRangeView(
                    question, page, questionRuleCreatorMap, questionKeyLayoutMap
                )

                "countries_list" -> configureCountryListView(question, page, questionRuleCreatorMap)
                "number", "textarea", "text", "email", "float", "datetime" ->
                    configureSimpleEditTextView(question, page, questionRuleCreatorMap)

                else -> null
            }
            if (view != null) {
                questionKeyLayoutMap[question.uniqueKey.toString()] = view
                // Questions targeted by a show rule start hidden, and the rule pass makes them
                // visible only while its conditions hold.
                if (showQuestionKeys.contains(question.uniqueKey)) {
                    view.visibility = View.GONE
                }
            }
            // A rule pass is requested once for each question on a page that has any conditioned
            // question. Each pass posts its work to the main dispatcher, so it runs after the
            // whole page is built and sees every row in questionViews.
            if (questionRuleCreatorMap.isNotEmpty()) {
                lifecycleScope.launch {
                    checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
                }
            }
        }
        // Clears the loading state once the rows have been added. Rule passes posted above may
        // still be pending at that point.
        lifecycleScope.launch {
            mainViewModel.setLoading(false)
            mainViewModel.progressVisibleLiveData.postValue(false)
        }
    }

    /**
     * Builds a chip-based multi-select row. Tapping the arrow, the chip area or the read-only
     * field opens the check-list sheet, stored selections are turned back into chips, and the hint
     * and error text are toggled by the chip count.
     */
    private fun configureMultiSelectView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        questionKeyLayoutMap: HashMap<String, View>
    ): View {
        val layoutBinding = EddItemChecklistFieldBinding.inflate(layoutInflater)
        layoutBinding.appColors = AppColors
        layoutBinding.question = question
        layoutBinding.lifecycleScope = lifecycleScope
        val chipLayout = layoutBinding.chipLayout
        // The tag is set whenever isRequired is non-null, so a question with isRequired false is
        // tagged as well.
        if (question.isRequired != null) {
            chipLayout.tag = "required"
        }
        val field = layoutBinding.answerInput
        // TYPE_NULL together with no focus keeps the keyboard away, so the field only reacts to
        // clicks that open the sheet.
        field.inputType = InputType.TYPE_NULL
        field.isFocusable = false
        field.isFocusableInTouchMode = false
        field.isClickable = true
        // Rebuilds one chip per stored option and resets the answer to their optionHashIds. The
        // CheckModel index only counts these restored selections; for example, two stored options
        // get indexes 0 and 1.
        question.selectedOptions?.let { selectedOptions ->
            val answers = ArrayList<String>()
            var index = 0
            selectedOptions.forEach { option ->
                val model = CheckModel(index, option.name.toString(), true)
                answers.add(option.optionHashId.toString())
                updateChipGroup(
                    model, layoutBinding.chipGroup, questionRuleCreatorMap, question, page,
                    questionKeyLayoutMap
                )
                index++
            }
            question.answer = answers
            // Runs the rules right after restoring, so questions that depend on this one reflect
            // the saved selection.
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        }
        layoutBinding.dropdownIcon.setSafeOnClickListener(1000) {
            // questionViews is the same map that setPageViews passes in as questionKeyLayoutMap,
            // so all three tap targets change visibility in the same place.
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }
        chipLayout.setSafeOnClickListener(1000) {
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }
        field.setSafeOnClickListener(1000) {
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }
        var isQuestionRequired = false
        question.isRequired?.let { isQuestionRequired = it }
        // The first layout pass after building never changes the error text, so a required
        // question that starts empty does not show an error on first display. For example, an
        // initial pass with 0 chips shows the hint with no error, but after the user removes the
        // last chip the error appears.
        var isFirstTime = true
        // Shows the hint and the error text only while no chip is selected
        layoutBinding.chipGroup.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val chipGroup = view as ViewGroup
            // Posting defers the check until the chip group's layout change has settled, so
            // childCount reflects the chips actually added or removed.
            chipGroup.post {
                if (chipGroup.childCount > 0) {
                    layoutBinding.answerInput.visibility = View.GONE
                    if (isQuestionRequired) {
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            layoutBinding.errorText.visibility = View.GONE
                        }
                    }
                } else {
                    layoutBinding.answerInput.visibility = View.VISIBLE
                    if (isQuestionRequired) {
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            layoutBinding.errorText.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Builds a single-choice row whose read-only field opens a sheet listing option names. The
     * answer stores the chosen option's optionHashId, and the field shows its name.
     */
    private fun configureDropDownView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>
    ): View {
        val layoutBinding = EddItemDropdownFieldBinding.inflate(layoutInflater)
        layoutBinding.appColors = AppColors
        layoutBinding.question = question
        layoutBinding.lifecycleScope = lifecycleScope
        val field = layoutBinding.answerInput
        if (question.isRequired != null) {
            field.tag = "required"
        }
        field.inputType = InputType.TYPE_NULL
        field.isFocusable = false
        field.isFocusableInTouchMode = false
        field.isClickable = true
        field.setOnClickListener {
            // The sheet gets option names only; the select branch maps a name back to its option,
            // so options sharing a name collapse to the last one with that name.
            val options = ArrayList(question.options?.map { it.name.toString() } ?: listOf())
            showSelectionSheet(
                layoutBinding.answerInput, "select", options, question,
                questionRuleCreatorMap, page, questionViews
            )
        }
        // Restoring runs on the main dispatcher, which posts it, so the text is set after the row
        // is built. A stored answer matching no optionHashId leaves the field empty.
        lifecycleScope.launch(Dispatchers.Main) {
            question.options?.firstOrNull { it.optionHashId == question.answer }?.let {
                layoutBinding.answerInput.setText(it.name)
            }
        }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Builds a file-upload row backed by a SelectedImageRecyclerviewAdapter. The adapter's list is
     * used directly as the question's answer, tapping the dotted area or the adapter's first
     * callback opens the picker, and the second callback copies the adapter's list back into the
     * answer.
     */
    private fun configureFilePickView(question: Question): View {
        val layoutBinding = EddItemUploadFileBinding.inflate(layoutInflater)
        layoutBinding.colors = AppColors
        layoutBinding.question = question
        layoutBinding.lifecycleScope = lifecycleScope
        // Declared before assignment so both callbacks can refer to the adapter they belong to.
        lateinit var adapter: SelectedImageRecyclerviewAdapter
        adapter = SelectedImageRecyclerviewAdapter(
            { chooseFile(question, adapter) },
            { question.answer = adapter.bitmaps }
        )
        // With no uploadMaxFile the limit is 1, the same default chooseFile uses.
        question.uploadMaxFile?.let { adapter.setLimit(it) } ?: adapter.setLimit(1)
        // Starts from the stored answer, so files picked before the page was rebuilt reappear; any
        // answer that is not a List gives an empty list.
        adapter.bitmaps = getListFromAnswer(question.answer)
        val recyclerView = layoutBinding.selectedImageRecyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        if (!imageAdapters.contains(adapter)) {
            imageAdapters.add(adapter)
        }
        // Shares chooseFile with the adapter's own add callback, so both entry points honour the
        // same limit check.
        layoutBinding.dottedRectangleLayout.setSafeOnClickListener(1000) {
            chooseFile(question, adapter)
        }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Builds a radio group with one button per option. Buttons are matched back to options by
     * their text, and a change stores the optionHashId, clears the error and runs the rules.
     */
    private fun configureRadioButtonView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        questionKeyLayoutMap: HashMap<String, View>
    ): View {
        val layoutBinding = EddItemRadioButtonFieldBinding.inflate(layoutInflater)
        layoutBinding.colors = AppColors
        layoutBinding.question = question
        layoutBinding.coroutineScope = lifecycleScope
        val radioGroup = layoutBinding.optionsGroup
        if (question.isRequired != null) {
            radioGroup.tag = "required"
        }
        val style = R.style.SubHeadingText
        // Keyed by option name, so two options with the same name leave only the last one
        // reachable from a button.
        val questionOptionMap = HashMap<String, Option>()
        question.options?.forEach { option ->
            questionOptionMap[option.name.toString()] = option
        }
        val answer = question.answer
        question.options?.forEach { option ->
            val button = RadioButton(ContextThemeWrapper(radioGroup.context, style))
            button.text = option.name
            button.id = View.generateViewId()
            // The stored answer is applied before the listener is attached, so restoring a
            // selection does not fire the change handler or the rules.
            if (answer != null && answer == option.optionHashId) {
                button.isChecked = true
            }
            BindingAdapter.setCustomTextColorLink(button, AppColors.themeColor, AppColors.themeColor)
            BindingAdapter.setCustomTextColor(button, AppColors.bodySubTitleTextColor)
            radioGroup.addView(button)
        }
        // Any check change counts as a valid answer. The question is marked valid and taken out of
        // invalidQuestions before the rule pass runs.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (group != null) {
                val button = group.findViewById<RadioButton>(checkedId)!!
                if (button != null) {
                    question.answer = questionOptionMap[button.text.toString()]?.optionHashId
                }
            }
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Builds a slider row whose integer value becomes the answer as a string. A stored answer is
     * applied back to the slider, and rules run once right after building.
     */
    private fun configureRangeView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        questionKeyLayoutMap: HashMap<String, View>
    ): View {
        val layoutBinding = EddItemRangeBinding.inflate(layoutInflater)
        var isFirstTime = true
        val colors = AppColors
        layoutBinding.colors = colors
        layoutBinding.question = question
        layoutBinding.coroutineScope = lifecycleScope
        val slider = layoutBinding.slider
        // Colours the active track, halo and ticks from the theme colour; the inactive track uses
        // the light variant.
        slider.trackActiveTintList = ColorStateList.valueOf(colors.themeColor)
        slider.trackInactiveTintList = ColorStateList.valueOf(colors.themeLightColor)
        slider.haloTintList = ColorStateList.valueOf(colors.themeColor).withAlpha(100)
        slider.tickInactiveTintList = ColorStateList.valueOf(colors.themeColor)
        // The first callback that is not the user's comes from setting the start or the saved value
        slider.addOnChangeListener { _, value, fromUser ->
            if (isFirstTime && !fromUser) {
                isFirstTime = false
            } else {
                // The float value is truncated, not rounded, before it is stored. For example,
                // 42.7 becomes "42", and evaluateConditions converts range answers the same way
                // before comparing.
                question.answer = value.toInt().toString()
                layoutBinding.errorText.visibility = View.GONE
                question.isvalid = true
                invalidQuestions.remove(question)
                SPUtils.printLog(TAG, "rangeValue: $value")
                lifecycleScope.launch {
                    checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
                }
            }
        }
        // Dispatched to the main thread, so the stored value is set after the row is built. An
        // answer that does not parse as a float leaves the slider where it is.
        lifecycleScope.launch(Dispatchers.Main) {
            question.answer?.toString()?.toFloatOrNull()?.let {
                layoutBinding.slider.value = it
            }
        }
        binding.questionsLayout.addView(layoutBinding.root)
        // Runs with the answer as stored, before the posted restore above has moved the slider.
        checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        return layoutBinding.root
    }

    /**
     * Builds a read-only country field from the dropdown layout. Tapping it opens a sheet of the
     * allowed countries, and the selection handling lives in onCountrySelected.
     */
    private fun configureCountryListView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>
    ): View {
        val layoutBinding = EddItemDropdownFieldBinding.inflate(layoutInflater)
        layoutBinding.appColors = AppColors
        layoutBinding.question = question
        layoutBinding.lifecycleScope = lifecycleScope
        val field = layoutBinding.answerInput
        if (question.isRequired != null) {
            field.tag = "required"
        }
        field.inputType = InputType.TYPE_NULL
        field.isFocusable = false
        field.isFocusableInTouchMode = false
        field.isClickable = true
        val iso = question.iso
        if (iso != null && iso.length > 0) {
            mainViewModel.verificationData.data?.allowedCountries?.let { allowedCountries ->
                SPUtils.getCountryNameByIso(iso, allowedCountries)
                SPUtils.getCountryNameByIso(iso, allowedCountries)
            }
        }
        // Opens the sheet only when verificationData holds a non-null allowedCountries list;
        // otherwise the tap does nothing.
        field.setOnClickListener { setCountries(layoutBinding, question, questionRuleCreatorMap, page) }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Builds the sheet entries from the allowed countries and opens the shared selection sheet in
     * "countries_list" mode. Every allowed country must have a non-null iso, or the forced unwrap
     * throws.
     */
    private fun setCountries(
        layoutBinding: EddItemDropdownFieldBinding,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        page: Page
    ) {
        mainViewModel.verificationData.data?.allowedCountries?.let { allowedCountries ->
            // Each entry is "iso&&name", sorted by the country name
            val countries = allowedCountries.map {
                // For example, a country with iso "XX" and nicename "Name" becomes "XX&&Name", and
                // sorting uses only the nicename part.
                Pair(it.nicename, it.iso!! + "&&" + it.nicename)
            }.sortedBy { it.first }.map { it.second }
            showSelectionSheet(
                layoutBinding.answerInput, "countries_list", ArrayList(countries), question,
                questionRuleCreatorMap, page, questionViews
            )
        }
    }

    /**
     * Builds a text-like row and configures it by type: length caps, hints, multi-line layout for
     * "textarea", or a date picker for "datetime". One watcher stores every change as the answer,
     * validates required input by type and runs the rules. Heading questions hide the field and
     * are dropped from invalidQuestions.
     */
    private fun configureSimpleEditTextView(
        question: Question,
        page: Page,
        questionRuleCreatorMap: HashMap<String, Boolean>
    ): View {
        val questionType = question.questionType
        // True only when isRequired is exactly true, unlike the tag below, which is set for any
        // non-null value.
        val isRequired = question.isRequired == true
        val layoutBinding = EddItemTextFieldBinding.inflate(layoutInflater)
        val colors = AppColors
        layoutBinding.colors = colors
        layoutBinding.question = question
        layoutBinding.coroutineScope = lifecycleScope
        val field = layoutBinding.inputField
        if (question.isRequired != null) {
            field.tag = "required"
        }
        when (questionType) {
            "number" -> {
                field.inputType = InputType.TYPE_CLASS_NUMBER
                field.hint = "Write here"
                // The length filter caps input at 15 characters, with digits only from the number
                // input type.
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            }

            "textarea" -> {
                // Wrap-content height with four fixed lines and a max height of four line heights
                // keeps the box at four lines, and longer text scrolls inside it.
                val layoutParams = field.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                field.layoutParams = layoutParams
                field.hint = "Enter something..."
                field.gravity = Gravity.TOP or Gravity.START
                field.minLines = 4
                field.maxLines = 4
                field.setLines(4)
                // Caps a textarea answer at 500 characters; textFieldTextChange and
                // validatePageAndMoveNext require at least 10.
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                field.isVerticalScrollBarEnabled = true
                field.movementMethod = ScrollingMovementMethod.getInstance()
                field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                field.isSingleLine = false
                field.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                field.setHorizontallyScrolling(false)
                field.maxHeight = field.lineHeight * 4
            }

            "text" -> {
                field.inputType = InputType.TYPE_CLASS_TEXT
                field.hint = "Write here"
            }

            "email" -> {
                field.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                field.hint = "email@example.com"
            }

            "float" -> {
                field.hint = "Enter float value here"
                field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            }

            "datetime" -> {
                field.hint = "Select Date"
                if (question.isRequired != null) {
                    field.tag = "required"
                }
                field.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.sp_calendar), null
                )
                // The date field takes no typed input; only the picker below can change its text.
                field.inputType = InputType.TYPE_NULL
                field.isFocusable = false
                field.isFocusableInTouchMode = false
                field.isClickable = true
                field.setSafeOnClickListener(1000) {
                    // The picker opens on today's date. Calendar months are zero-based, so month +
                    // 1 is written, and the result has the form YYYY-MM-DD with zero padding.
                    // Setting the text fires the watcher, which stores the answer and runs the
                    // rules.
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(
                        requireActivity(),
                        { _, year, month, day ->
                            layoutBinding.inputField.setText(
                                String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                            )
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
        }
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change is stored as the answer before validation, so even an invalid value is
            // kept on the question.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                question.answer = s.toString()
                // Required email uses the strict check, and optional email only flags non-empty
                // invalid input. A required textarea needs 10 characters, and every other required
                // type needs non-blank text. Optional non-email fields are never validated here.
                when (questionType) {
                    "email" -> if (isRequired) {
                        handleEmailTextChange(s, layoutBinding, question)
                    } else {
                        handleEmailInCaseOfTextChange(s, layoutBinding, question)
                    }

                    "textarea" -> if (isRequired) textFieldTextChange(s, layoutBinding, question)
                    else -> if (isRequired) textFloatNumberTextChange(s, layoutBinding, question)
                }
                // Runs on every keystroke, so dependent questions and page jumps follow the text
                // as it is typed.
                checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        val heading = question.isHeading
        // A heading question shows only its title in a boxed style. It is removed from
        // invalidQuestions so it never blocks the page, though validatePageAndMoveNext skips it
        // anyway only if its row is hidden.
        if (heading != null && heading) {
            field.visibility = View.GONE
            val drawable = colors.createRoundedRectangleDrawable(colors.strokeColor, colors.strokeColor, 0f)
            val title = layoutBinding.questionName
            title.background = drawable
            title.setPadding(30, 40, 30, 40)
            invalidQuestions.remove(question)
        }
        binding.questionsLayout.addView(layoutBinding.root)
        return layoutBinding.root
    }

    /**
     * Validates an optional email field. Non-blank text must pass SPUtils.isValidEmail, or the
     * question is marked invalid with the error text and error border shown.
     */
    fun handleEmailInCaseOfTextChange(
        text: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        val length = text.toString().trim().length
        if (length > 0) {
            if (SPUtils.isValidEmail(text.toString())) {
                layoutBinding.errorText.text = "This Field is Required"
                layoutBinding.errorText.visibility = View.GONE
                question.isvalid = true
                invalidQuestions.remove(question)
                layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor, AppColors.backGroundColor, 10f
                )
            } else {
                question.isvalid = false
                if (!invalidQuestions.contains(question)) {
                    invalidQuestions.add(question)
                }
                layoutBinding.errorText.text = "Please enter a valid email address."
                layoutBinding.errorText.visibility = View.VISIBLE
                layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"), AppColors.backGroundColor, 10f
                )
            }
        } else {
            // Blank input shows no error and restores the normal border. Its membership in
            // invalidQuestions then depends on the field's "required" tag and on whether it is
            // already listed.
            question.isvalid = true
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            val field = layoutBinding.inputField
            field.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )
            if (field.tag == "required" && !invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            } else {
                invalidQuestions.remove(question)
            }
        }
    }

    /**
     * Validates a required email field on every change. Any text that SPUtils.isValidEmail rejects
     * marks the question invalid, adds it to invalidQuestions once and shows the error border.
     */
    fun handleEmailTextChange(
        text: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (SPUtils.isValidEmail(text.toString())) {
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.errorText.text = "Please enter a valid email address."
            layoutBinding.errorText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"), AppColors.backGroundColor, 10f
            )
        }
    }

    /**
     * Requires at least 10 characters of raw text, with spaces counted. For example, "abc" shows
     * the minimum-length error, while ten spaces pass.
     */
    fun textFieldTextChange(
        text: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (text.toString().length >= 10) {
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.errorText.text = "A minimum of 10 characters are required."
            layoutBinding.errorText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"), AppColors.backGroundColor, 10f
            )
        }
    }

    /**
     * Requires non-blank text after trimming. For example, "  " fails and " 1 " passes.
     */
    fun textFloatNumberTextChange(
        text: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (text.toString().trim().length > 0) {
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.errorText.text = "This Field is Required."
            layoutBinding.errorText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"), AppColors.backGroundColor, 10f
            )
        }
    }

    /**
     * Blocks opening the picker once the selected count reaches the limit.
     */
    fun chooseFile(question: Question, adapter: SelectedImageRecyclerviewAdapter) {
        // A question with no uploadMaxFile allows one file, matching the adapter limit set in
        // configureFilePickView.
        val maxFiles = question.uploadMaxFile ?: 1
        if (adapter.bitmaps.size >= maxFiles) {
            Toast.makeText(
                requireActivity(),
                "Upload Limit Reached: You can only upload up to $maxFiles files.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The picker is allowed only the remaining slots. For example, a limit of 3 with 1
            // file already chosen allows 2 more, and activityResultLauncher trims any larger
            // selection to that number.
            filePicker = FilePicker(requireActivity(), maxFiles - adapter.bitmaps.size) { uris ->
                val resolver = requireActivity().contentResolver
                uris.forEach { uri ->
                    val mimeType = resolver.getType(uri)
                    // A URI whose type the resolver cannot give counts as non-image and takes the
                    // PDF preview path.
                    val isImage = mimeType?.startsWith("image/") == true
                    val bitmap = if (isImage) {
                        // Images are decoded and then re-encoded by compressBitmap. A stream that
                        // cannot be opened or decoded leaves the preview bitmap null.
                        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                            ?.let { compressBitmap(it) }
                    } else {
                        // Every non-image file goes through pdfToBitmap for its preview; a file
                        // the PDF renderer cannot open gets a null bitmap.
                        pdfToBitmap(uri)
                    }
                    // Non-image files are read now and kept in memory so the raw bytes can be
                    // encoded at submit time.
                    adapter.bitmaps.add(
                        UploadImageModel(
                            bitmap = bitmap,
                            mimeType = mimeType,
                            isImageMimetype = isImage,
                            inputStream = if (isImage) null else resolver.openInputStream(uri)
                                ?.use { ByteArrayInputStream(it.readBytes()) }
                        )
                    )
                }
                // The answer is set to the adapter's own list object, so later changes to the
                // adapter's list also show in the answer.
                adapter.notifyDataSetChanged()
                question.answer = adapter.bitmaps
            }
            filePicker.pickFiles(activityResultLauncher)
        }
    }

    /**
     * Renders only the first page of the document into a bitmap the size of that page. It returns
     * null when no descriptor can be opened or any step throws.
     */
    fun pdfToBitmap(uri: Uri): Bitmap? {
        try {
            val descriptor = requireActivity().contentResolver.openFileDescriptor(uri, "r")
                ?: return null
            // use closes the page and then the renderer, which also owns the opened descriptor.
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // The page is drawn onto a white background so areas the page leaves blank are
                    // not transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    return bitmap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Round-trips the image through JPEG at the given quality and returns the decoded copy, which
     * drops any transparency. The input bitmap is left as is.
     */
    fun compressBitmap(bitmap: Bitmap, quality: Int = 80): Bitmap {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val bytes = stream.toByteArray()
        val compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        stream.close()
        return compressed!!
    }

    /**
     * Runs over every questionnaire in dataList, not just the visible page. It replaces each
     * non-empty file answer with data URI strings of the form data:<mimeType>;base64,<text>.
     * Images are re-encoded from their bitmap, other files from the bytes kept when they were
     * picked, and empty file answers stay untouched. page.questions must be non-null for every
     * page.
     */
    fun setImageBase64s() {
        dataList.forEach { data ->
            data.pages?.forEach { page ->
                page.questions!!.forEach { question ->
                    if (question != null && question.questionType == "file") {
                        val images = getListFromAnswer<UploadImageModel>(question.answer)
                        if (images.isNotEmpty()) {
                            val base64List = ArrayList<String>()
                            images.forEach { model ->
                                if (model.isImageMimetype == true) {
                                    // An image entry must have a non-null bitmap here; a failed
                                    // decode at pick time leaves null and the forced unwrap
                                    // throws.
                                    val encoded = bitmapToBase64(model.bitmap!!, model.mimeType)
                                    base64List.add("data:" + model.mimeType + ";base64," + encoded)
                                } else {
                                    val encoded = inputStreamToBase64(model.inputStream)
                                    base64List.add("data:" + model.mimeType + ";base64," + encoded)
                                }
                            }
                            // After this the answer holds strings, not UploadImageModel objects.
                            question.answer = base64List
                        }
                    }
                }
            }
        }
    }

    private fun bitmapToBase64(bitmap: Bitmap, mimeType: String?): String {
        val stream = ByteArrayOutputStream()
        // A JPEG file is encoded as JPEG at compressBitmap's quality, any other image as PNG
        val isJpeg = mimeType == "image/jpeg" || mimeType == "image/jpg"
        // PNG is lossless, so the quality argument of 80 only has an effect for JPEG.
        bitmap.compress(if (isJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 80, stream)
        // Base64.DEFAULT wraps its output into lines, so the encoded text contains line breaks.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Copies the stream to memory in 1024-byte chunks until read returns -1, then encodes it. A
     * null stream or any read failure gives null. The input stream is closed on success, so it can
     * be encoded only once.
     */
    private fun inputStreamToBase64(inputStream: InputStream?): String? {
        if (inputStream == null) return null
        return try {
            val stream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                stream.write(buffer, 0, read)
            }
            val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            stream.close()
            inputStream.close()
            encoded
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Checks the total file size first, then re-checks every question still in invalidQuestions
     * whose row is visible, by its type. Hidden rows and questions without a row never block the
     * page. The return value is decided synchronously, while error marking and scrolling are
     * posted to the main thread.
     */
    fun validatePageAndMoveNext(): Boolean {
        var errorViews: Queue<View> = LinkedList()
        var totalSize = 0L
        // The sum covers every adapter in imageAdapters, across all file questions built so far.
        imageAdapters.forEach { totalSize += it.getTotalMBsofImages() }
        // Above 95000000 the page does not advance, and the toast is the only feedback.
        if (totalSize > 95000000L) {
            Toast.makeText(
                requireActivity(),
                "Total size of all the files must be less then 100 MB",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        var hasInvalidField = false
        invalidQuestions.forEach { question ->
            var isValid = true
            val view = questionViews[question.uniqueKey.toString()]
            if (view != null && view.visibility == View.VISIBLE) {
                isValid = when (question.questionType) {
                    "textarea" -> (question.answer?.toString()?.length ?: 0) >= 10 && question.isvalid == true
                    "file" -> getListFromAnswer<Any?>(question.answer).isNotEmpty()
                    "multi_select", "drop_down" -> !question.selectedOptions.isNullOrEmpty()
                    else -> question.answer?.toString()?.isNotEmpty() == true && question.isvalid == true
                }
                if (!hasInvalidField && !isValid) hasInvalidField = true
                // These posts fill errorViews on the main thread in the order the invalid
                // questions are listed.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (!isValid) IfRequiredFieldIsEmpty(view, question, errorViews)
                }
            }
        }
        // Posted after the marking blocks, so when it runs on the main dispatcher the queue
        // already holds the invalid rows, and the view scrolls to the top of the first one.
        lifecycleScope.launch(Dispatchers.Main) {
            errorViews.peek()?.let { firstError ->
                binding.questionsScroll.post { binding.questionsScroll.smoothScrollTo(0, firstError.top) }
            }
        }
        return !hasInvalidField
    }

    /**
     * Shows the row's error text and, for text-like and dropdown types, a type-specific message
     * and an error border on the row's question field. Radio, range and file rows only show their
     * existing error text. The row is then queued for the scroll in validatePageAndMoveNext. Every
     * row must contain error_text, and the listed types must also contain edd_question_filed.
     */
    fun IfRequiredFieldIsEmpty(view: View, question: Question, queue: Queue<View>) {
        val errorText = view.findViewById<TextView>(R.id.error_text)!!
        errorText.visibility = View.VISIBLE
        when (question.questionType) {
            "multi_select", "number", "textarea", "select", "text", "email", "float",
            "countries_list", "datetime" -> {
                val field = view.findViewById<TextView>(R.id.edd_question_filed)!!
                errorText.text = when (question.questionType) {
                    "email" -> "Please enter a valid email address"
                    "textarea" -> "A minimum of 10 characters are required"
                    else -> "This field is required"
                }
                field.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"), AppColors.backGroundColor, 10f
                )
            }
        }
        queue.offer(view)
    }

    /**
     * Builds the check-list model from the question's options, marking as checked each option that
     * already has a chip, then opens the shared sheet in "multi_select" mode. field must be a
     * ChipGroup whose children are chip layouts with the Chip as their first child.
     */
    fun setCheckDropDownList(
        field: Any,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        val checkList = ArrayList<CheckModel>()
        val optionNames = question.options?.map { it.name.toString() } ?: listOf()
        val chipGroup = field as ChipGroup
        var index = 0
        // Index numbers only the checked entries. For example, options A, B and C with a chip for
        // B give B index 0, while A and C use the CheckModel defaults.
        optionNames.forEach { name ->
            var isSelected = false
            for (i in 0 until chipGroup.childCount) {
                val chip = (chipGroup.getChildAt(i) as ViewGroup).getChildAt(0) as Chip
                if (name == chip.text.toString()) {
                    checkList.add(CheckModel(index, name, true))
                    index++
                    isSelected = true
                }
            }
            if (!isSelected) {
                checkList.add(CheckModel(name = name))
            }
        }
        showSelectionSheet(
            chipGroup, "multi_select", checkList, question, questionRuleCreatorMap, page,
            questionKeyLayoutMap
        )
    }

    /**
     * Opens one bottom sheet for the country, single-choice and multi-choice pickers, with the
     * adapter chosen by type. The search bar filters whichever adapter implements Filterable.
     * Every dismissal, whether by selection or by the close button, runs the rules for the
     * question.
     */
    private fun showSelectionSheet(
        field: Any,
        type: String,
        list: ArrayList<*>,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        val sheetBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        sheetBinding.colors = AppColors
        var adapter: RecyclerView.Adapter<*>? = null
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setContentView(sheetBinding.root)
        val searchBar = sheetBinding.editText
        val closeButton = sheetBinding.imageView
        val title = sheetBinding.textView
        val rv: RecyclerView = sheetBinding.recyclerView
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.setHasFixedSize(true)
        rv.itemAnimator = DefaultItemAnimator()
        // Any other type shows a sheet with no adapter and no title text.
        when (type) {
            "countries_list" -> {
                title.text = "Select country"
                val countriesAdapter = CountriesAdapter(
                    requireActivity(),
                    list as List<String>
                ) { name, iso ->
                    onCountrySelected(question, field, dialog, name, iso)
                }
                rv.adapter = countriesAdapter
                adapter = countriesAdapter
            }

            "select" -> {
                title.text = "Select an option"
                val optionsMap = HashMap<String, Option>()
                question.options?.forEach { optionsMap[it.name.toString()] = it }
                val dropDownAdapter = SimpleDropDownAdapter(
                    requireActivity(),
                    list as List<String>
                ) { selectedName ->
                    question.answer = optionsMap[selectedName]?.optionHashId
                    // Single choice expects the AutoCompleteTextView field to sit directly inside
                    // a LinearLayout that also holds error_text.
                    val textView = field as AutoCompleteTextView
                    textView.setText(selectedName)
                    val errorText = (textView.parent as LinearLayout).findViewById<TextView>(R.id.error_text)!!
                    errorText.text = "This Field is Required"
                    errorText.visibility = View.GONE
                    question.isvalid = true
                    invalidQuestions.remove(question)
                    textView.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.strokeColor, AppColors.backGroundColor, 10f
                    )
                    dialog.dismiss()
                }
                rv.adapter = dropDownAdapter
                adapter = dropDownAdapter
            }

            "multi_select" -> {
                title.text = "Select multiple option"
                val optionsMap = HashMap<String, Option>()
                question.options?.forEach { optionsMap[it.name.toString()] = it }
                val selectedOptions = ArrayList<Option>()
                val selectedAnswers = ArrayList<String>()
                // The question's current selection is copied into local lists, which every toggle
                // edits and then writes back whole.
                question.selectedOptions?.let { selectedOptions.addAll(it) }
                // Any answer that is not a String, including null, is cast to a list of strings;
                // it must be an ArrayList at that point or the cast throws.
                if (question.answer !is String) {
                    selectedAnswers.addAll(question.answer as ArrayList<String>)
                }
                val checkListAdapter = CheckListAdapter(
                    requireActivity(),
                    list as List<CheckModel>
                ) { model ->
                    val option = optionsMap[model.name]
                    if (option != null) {
                        if (model.isChecked) {
                            selectedOptions.add(option)
                            selectedAnswers.add(option.optionHashId.toString())
                        } else {
                            selectedOptions.remove(option)
                            selectedAnswers.remove(option.optionHashId.toString())
                        }
                    }
                    // Each toggle replaces selectedOptions and the answer with the local lists,
                    // then adds or removes the matching chip. The rules run once, when the sheet
                    // is dismissed.
                    question.selectedOptions = selectedOptions
                    question.answer = selectedAnswers
                    updateChipGroup(
                        model, field as ChipGroup, questionRuleCreatorMap, question, page,
                        questionKeyLayoutMap
                    )
                }
                rv.adapter = checkListAdapter
                adapter = checkListAdapter
            }
        }
        searchBar.hint = "search"
        // Clears any leftover search text each time the sheet opens, which also resets the
        // adapter's filter through the watcher below.
        dialog.setOnShowListener {
            searchBar.setText("")
        }
        dialog.setOnDismissListener { }
        title.setTextColor(AppColors.bodyTitleTextColor)
        searchBar.setTextColor(AppColors.bodySubTitleTextColor)
        // Only a selection or the close button can dismiss the sheet, since touches outside it are
        // ignored.
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for Enter consumes that key, so it never reaches the search field.
        searchBar.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_ENTER
        }
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (adapter as? Filterable)?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        closeButton.setSafeOnClickListener(1000) {
            dialog.dismiss()
        }
        dialog.show()
        // Replaces the empty dismiss listener set above. It is attached after show but before any
        // selection can dismiss the sheet.
        dialog.setOnDismissListener {
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        }
    }

    /**
     * Stores the iso and country name on the question, shows the name with its flag, clears the
     * error state and dismisses the sheet, whose dismiss listener then runs the rules. iso must be
     * non-null, and the field's direct parent must be a LinearLayout holding error_text.
     */
    private fun onCountrySelected(
        question: Question,
        field: Any,
        bottomSheetDialog: BottomSheetDialog,
        name: String?,
        iso: String?
    ) {
        question.iso = iso
        question.answer = name
        val text = CountryFlags.getCountryFlag(iso!!) + " " + name
        val textView = field as AutoCompleteTextView
        textView.setText(text)
        val errorText = (textView.parent as LinearLayout).findViewById<TextView>(R.id.error_text)!!
        errorText.text = "This Field is Required"
        errorText.visibility = View.GONE
        question.isvalid = true
        invalidQuestions.remove(question)
        textView.background = AppColors.createRoundedRectangleDrawable(
            AppColors.strokeColor, AppColors.backGroundColor, 10f
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * A checked model adds a themed chip to the group, and an unchecked one removes the chips
     * whose text equals the model's name. Closing a chip drops its option from selectedOptions,
     * rebuilds the answer from the remaining options, removes the chip and runs the rules.
     */
    fun updateChipGroup(
        model: CheckModel,
        group: ChipGroup,
        questionRuleCreatorMap: HashMap<String, Boolean>,
        question: Question,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        if (!model.isChecked) {
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                if (child != null) {
                    val chip = (child as ViewGroup).getChildAt(0) as Chip
                    if (chip.text == model.name) {
                        group.removeView(child)
                    }
                }
            }
            // Requests a redraw after removal so the group updates its layout and its layout
            // listener toggles the hint.
            group.invalidate()
        } else {
            val chipBinding = ItemChipBinding.inflate(layoutInflater)
            val chip = chipBinding.chip
            chip.text = model.name
            chip.closeIconTint = ColorStateList.valueOf(AppColors.buttonTextColor)
            chip.setTextColor(AppColors.buttonTextColor)
            chip.chipBackgroundColor = ColorStateList.valueOf(AppColors.themeColor)
            chip.setOnCloseIconClickListener {
                // The close icon drops the option from selectedOptions by matching its name, and
                // the answer is rebuilt from the remaining options.
                question.selectedOptions = question.selectedOptions?.filter {
                    it.name != chipBinding.chip.text
                }
                question.answer = ArrayList(question.selectedOptions.orEmpty().map { it.optionHashId.toString() })
                group.removeView(chipBinding.root)
                lifecycleScope.launch {
                    checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
                }
            }
            group.addView(chipBinding.root)
        }
    }

    /**
     * Evaluates every rule of the page in order, in one block posted to the main dispatcher.
     * appliedRules is shared across the pass, so a question shown or hidden by an earlier true
     * rule is not reverted by a later false rule for the same question. The first true jump and
     * the first true skip in the pass win, and a false jump or skip restores the snapshot only if
     * neither has applied yet. quest is used only for logging.
     */
    fun checkHideShowRuleAppliedOrNot(
        questionRuleCreatorMap: HashMap<String, Boolean>,
        quest: Question,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        SPUtils.printLog(TAG, quest.questionName.toString())
        val appliedRules = HashMap<String, Boolean>()
        lifecycleScope.launch(Dispatchers.Main) {
            var isJumpApplied = false
            var isSkipApplied = false
            page.pageRules?.forEach { rule ->
                val isRuleApplied = evaluateConditions(rule.questions ?: listOf(), page.questions)
                when (rule.ruleType) {
                    "show" -> checkShowRule(isRuleApplied, rule, questionKeyLayoutMap, appliedRules)
                    "hide" -> checkHideRule(isRuleApplied, rule, questionKeyLayoutMap, appliedRules)
                    "jump" -> {
                        // A new list is passed each time, so the list this call fills becomes
                        // pageList without touching any earlier list or snapshot.
                        checkJumpRule(isRuleApplied, isJumpApplied, ArrayList(), page, rule, isSkipApplied)
                        if (isRuleApplied) isJumpApplied = true
                    }

                    "skip" -> {
                        checkSkipRule(isRuleApplied, isSkipApplied, ArrayList(), page, rule, isJumpApplied)
                        if (isRuleApplied) isSkipApplied = true
                    }
                }
            }
        }
    }

    /**
     * When the rule holds, hides its targets and records them as decided for this pass. When it
     * does not, shows only those targets that no earlier rule in the pass has decided.
     */
    fun checkHideRule(
        isRuleApplied: Boolean,
        rule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        appliedRules: HashMap<String, Boolean>
    ): Unit? = if (isRuleApplied) {
        rule.showHideQuestions?.forEach { question ->
            questionKeyLayoutMap[question.uniqueKey]?.visibility = View.GONE
            appliedRules[question.uniqueKey.toString()] = true
        }
    } else {
        rule.showHideQuestions?.forEach { question ->
            if (appliedRules[question.uniqueKey.toString()] == null) {
                questionKeyLayoutMap[question.uniqueKey]?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The mirror of checkHideRule. A true rule shows its targets and records them, and a false one
     * hides only the targets no earlier rule in this pass has decided. For example, with two show
     * rules for Q, where the first is true and the second false, Q stays visible.
     */
    fun checkShowRule(
        isRuleApplied: Boolean,
        rule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        appliedRules: HashMap<String, Boolean>
    ): Unit? = if (isRuleApplied) {
        rule.showHideQuestions?.forEach { question ->
            questionKeyLayoutMap[question.uniqueKey]?.visibility = View.VISIBLE
            appliedRules[question.uniqueKey.toString()] = true
        }
    } else {
        rule.showHideQuestions?.forEach { question ->
            if (appliedRules[question.uniqueKey.toString()] == null) {
                questionKeyLayoutMap[question.uniqueKey]?.visibility = View.GONE
            }
        }
    }

    /**
     * When the rule holds and no jump has applied yet in this pass, rebuilds pageList from the
     * page's snapshot minus the pages between this page and the target. It starts from the
     * snapshot, so a skip applied earlier in the same pass is discarded. When the rule does not
     * hold, it restores the snapshot if no jump or skip has applied, and clears isSuccessJump
     * either way.
     */
    fun checkJumpRule(
        isRuleApplied: Boolean,
        isAlreadyApplied: Boolean,
        pages: ArrayList<Page>,
        page: Page,
        rule: PageRule,
        isOtherRuleApplied: Boolean
    ) {
        if (isRuleApplied) {
            if (!isAlreadyApplied) {
                pages.clear()
                pageListByPage[page.pageUniqueKey + page.questionairekey]?.let { pages.addAll(it) }
                SPUtils.printLog(TAG, "beforeJumpPages")
                logPages(pages)
                var jumpToUniqueKey = rule.jumpToUniqueKey
                // A "Success Page" target ends the flow only for a questionnaire whose
                // nextQuestionairekey is empty. Otherwise the target becomes the first page of the
                // next questionnaire, so the jump skips the rest of this one.
                if (rule.jumpToUniqueKey?.contains("Success Page") == true) {
                    if (page.nextQuestionairekey == "") {
                        isSuccessJump = true
                    } else {
                        jumpToUniqueKey =
                            pagesByQuestionnaire[page.nextQuestionairekey]?.get(0)?.pageUniqueKey
                    }
                }
                // With isSuccessJump already true, pageList is left as it is.
                if (!isSuccessJump) {
                    val currentPosition = pages.indexOf(page)
                    val jumpPosition = pages.indexOfFirst {
                        it.pageUniqueKey == jumpToUniqueKey && pages.indexOf(it) > currentPosition
                    }
                    // Drops the pages lying between the current page and the jump target
                    val range = if (currentPosition < jumpPosition) {
                        currentPosition + 1 until jumpPosition
                    } else {
                        jumpPosition + 1 until currentPosition
                    }
                    if (jumpPosition > currentPosition && !range.isEmpty()) {
                        pages.subList(range.first, range.last + 1).clear()
                    }
                    pageList = pages
                }
                SPUtils.printLog(TAG, "afterJumpPages")
                SPUtils.printLog(TAG, "isSuccessJump $isSuccessJump")
                logPages(pageList)
            }
        } else {
            if (!isAlreadyApplied && !isOtherRuleApplied) {
                pageListByPage[page.pageUniqueKey + page.questionairekey]?.let { pageList = it }
            }
            isSuccessJump = false
            SPUtils.printLog(TAG, "JumpPagesFalse")
            logPages(pageList)
        }
    }

    /**
     * When the rule holds and no skip has applied yet in this pass, copies the current pageList
     * and removes every listed skip page that lies after this page. It starts from pageList rather
     * than the snapshot, so a jump applied earlier in the pass is kept. A false rule restores the
     * snapshot only if no jump or skip has applied, and never touches isSuccessJump.
     */
    fun checkSkipRule(
        isRuleApplied: Boolean,
        isAlreadyApplied: Boolean,
        pages: ArrayList<Page>,
        page: Page,
        rule: PageRule,
        isOtherRuleApplied: Boolean
    ) {
        if (isRuleApplied) {
            if (!isAlreadyApplied) {
                pages.clear()
                pages.addAll(pageList)
                SPUtils.printLog(TAG, "beforeSkipCurrentPages")
                logPages(pages)
                val skipIndexes = ArrayList<Int>()
                val currentPosition = pages.indexOf(page)
                // For example, with pageList P0, P1, P2, P3, the current page P1 and skip pages P0
                // and P2, P0 is ignored because it lies before the current page, index 2 is
                // removed, and P0, P1, P3 remain.
                rule.skipPages.forEach { skipPage ->
                    pages.firstOrNull {
                        it.pageUniqueKey == skipPage.pageUniqueKey && pages.indexOf(it) > currentPosition
                    }?.let { skipIndexes.add(pages.indexOf(it)) }
                }
                // Removing from the end keeps the remaining indexes valid
                skipIndexes.sortDescending()
                SPUtils.printLog(TAG, "SkipIndex $skipIndexes")
                skipIndexes.forEach { index ->
                    if (index >= 0 && index < pageList.size) {
                        pages.removeAt(index)
                    }
                }
                pageList = pages
                SPUtils.printLog(TAG, "AfterSkipPages")
                logPages(pageList)
            }
        } else {
            if (!isOtherRuleApplied && !isAlreadyApplied) {
                pageListByPage[page.pageUniqueKey + page.questionairekey]?.let { pageList = it }
            }
            SPUtils.printLog(TAG, "SKipPagesFalse")
            logPages(pageList)
        }
    }

    /**
     * Logs each page title with its position, then the current index, to trace how a jump or skip
     * changed the order.
     */
    private fun logPages(pages: List<Page>) {
        var index = 0
        pages.forEach { page ->
            SPUtils.printLog(TAG, "Index $index: Value ${page.pageTitle}")
            index++
        }
        SPUtils.printLog(TAG, "currentIndex $currentIndex ")
    }

    /**
     * Resolves each condition's question on the given page to a comparable value and tests it with
     * "==" or "!=". The joiner stored on each condition links it to the next one. The returned
     * value comes from evaluateExpression applied to the built string, such as "true && false ||
     * true", which yields true. Conditions with any other operator count as false.
     */
    fun evaluateConditions(questions: List<QuestionX>, lastPage: List<Question?>?): Boolean {
        var result = false
        var evaluationString = ""
        for (index in questions.indices) {
            val questionX = questions[index]
            // A condition whose key matches no question on the page compares against null.
            val lastQuestion = lastPage?.firstOrNull { it?.uniqueKey == questionX.uniqueKey }
            var dataValue: Any? = lastQuestion?.answer
            // Option-based answers are turned from optionHashId into the option's name, so
            // expected answers are written as option names.
            lastQuestion?.options?.forEach { option ->
                if (option.optionHashId == dataValue) dataValue = option.name
            }
            if (lastQuestion != null) when (lastQuestion.questionType) {
                "range" -> {
                    // For example, "42.7" becomes "42", matching how configureRangeView stores
                    // values; a missing answer becomes the string "null".
                    dataValue = dataValue?.toString()?.toFloat()?.toInt().toString()
                }

                "countries_list" -> {
                    // Country answers are compared by the name looked up from the stored iso.
                    // Without an iso the answer is kept; the allowed-country list must be non-null.
                    val iso = lastQuestion.iso
                    if (iso != null) dataValue = SPUtils.getCountryNameByIso(
                        iso,
                        mainViewModel.verificationData.data?.allowedCountries!!
                    )
                }

                "datetime" -> if (dataValue != null) {
                    // Swaps the first and last dash-separated parts, turning the picker's
                    // YYYY-MM-DD into DD-MM-YYYY before comparing. Values without exactly three
                    // parts are compared as they are.
                    val entries = dataValue.toString().split("-")
                    if (entries.size == 3) {
                        dataValue = entries[2] + "-" + entries[1] + "-" + entries[0]
                    }
                }
            }
            val shouldShowNextQuestion = when (questionX.operator) {
                "==" -> questionX.isAnswerMatch(dataValue, lastQuestion)
                "!=" -> questionX.isAnswerMismatch(dataValue, lastQuestion)
                else -> false
            }
            // questions[index - 1].condition holds the joiner between the previous condition and
            // this one; a missing or unknown joiner keeps only the current result.
            result = if (index != 0) {
                when (questions[index - 1].condition) {
                    "||" -> result || shouldShowNextQuestion
                    "&&" -> result && shouldShowNextQuestion
                    else -> shouldShowNextQuestion
                }
            } else {
                shouldShowNextQuestion
            }
            evaluationString = if (index == 0) {
                shouldShowNextQuestion.toString()
            } else {
                "$evaluationString ${questions[index - 1].condition} $shouldShowNextQuestion"
            }
            // Stops once the conditions so far evaluate to true and the joiner is "||". The
            // conditions after it are neither evaluated nor added to the string.
            if (questions[index].condition == "||" && evaluateExpression(evaluationString)) break
        }
        SPUtils.printLog(TAG, "evaluationString $evaluationString")
        val answer = evaluateExpression(evaluationString)
        SPUtils.printLog(TAG, "evaluationString:Anser $answer")
        return answer
    }

    /**
     * A String expectation must equal the resolved value exactly. A list expectation compares
     * option names. For multi-select, the sorted expected names must equal the sorted selected
     * names: expected B, A against selected A, B matches, while selected A alone does not. For
     * other types it matches when any expected option's name equals the value. Any other
     * expectation, or an exception, counts as no match.
     */
    private fun QuestionX.isAnswerMatch(dataValue: Any?, lastQuestion: Question?): Boolean {
        return when (expectedAnswer) {
            is String -> dataValue == expectedAnswer
            is List<*> -> {
                try {
                    val expectedList = expectedAnswer as List<*>
                    val selectedOptions = lastQuestion?.selectedOptions
                    if (lastQuestion?.questionType == "multi_select") {
                        val expected = expectedList.mapNotNull {
                            it?.let { item -> SPUtils.checkOptionObject(item) }?.name
                        }.sorted()
                        val selected = selectedOptions?.mapNotNull { it.name }?.sorted()
                        expected == selected
                    } else {
                        var isMatched = false
                        expectedList.forEach {
                            if (it != null) {
                                val item = SPUtils.checkOptionObject(it)
                                if (item != null) {
                                    if (dataValue == item.name) isMatched = true
                                }
                            }
                        }
                        isMatched
                    }
                } catch (ex: Exception) {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    /**
     * The list branches are the inverse of isAnswerMatch, but a non-String, non-list expectation
     * or an exception also returns false. Both checks can therefore be false for the same
     * condition, for example when expectedAnswer is null.
     */
    private fun QuestionX.isAnswerMismatch(dataValue: Any?, lastQuestion: Question?): Boolean {
        return when (expectedAnswer) {
            is String -> dataValue != expectedAnswer
            is List<*> -> {
                try {
                    val expectedList = expectedAnswer as List<*>
                    val selectedOptions = lastQuestion?.selectedOptions
                    if (lastQuestion?.questionType == "multi_select") {
                        val expected = expectedList.mapNotNull {
                            it?.let { item -> SPUtils.checkOptionObject(item) }?.name
                        }.sorted()
                        val selected = selectedOptions?.mapNotNull { it.name }?.sorted()
                        expected != selected
                    } else {
                        var isMismatched = true
                        expectedList.forEach {
                            if (it != null) {
                                val item = SPUtils.checkOptionObject(it)
                                if (item != null) {
                                    if (dataValue == item.name) isMismatched = false
                                }
                            }
                        }
                        isMismatched
                    }
                } catch (ex: Exception) {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    /**
     * Returns the answer list itself, not a copy, so changes made through the result change the
     * stored answer. Any non-List answer, or null, gives a new empty list. Element types are not
     * checked until an element is used.
     */
    private fun <T> getListFromAnswer(answer: Any?): ArrayList<T> {
        if (answer != null) {
            return if (answer is List<*>) answer as ArrayList<T> else ArrayList()
        }
        return ArrayList()
    }

    /**
     * Evaluates a flat string of "true" and "false" joined by "&&" and "||", with && binding
     * tighter than ||. For example, "true || false && false" first reduces to true, ||, false, and
     * then gives true. Any operand other than the exact text "true" counts as false, and an empty
     * string gives false.
     */
    private fun evaluateExpression(expression: String): Boolean {
        val cleanedExpr = expression
            .replace("&&", " && ")
            .replace("||", " || ")

        val tokens = cleanedExpr
            .split(" ")
            .filter { it.isNotEmpty() }

        // Step 1: && operations
        val processed = mutableListOf<String>()
        var i = 0

        while (i < tokens.size) {
            when (tokens[i]) {
                "&&" -> {
                    // Takes the left operand from what has been reduced so far, so a chain such as
                    // "true && true && false" folds left to right into a single false.
                    val left = processed.removeAt(processed.size - 1) == "true"
                    val right = tokens[i + 1] == "true"
                    processed.add((left && right).toString())
                    i += 2
                }

                else -> {
                    processed.add(tokens[i])
                    i++
                }
            }
        }

        // Step 2: || operations
        var result = false
        i = 0
        while (i < processed.size) {
            when (processed[i]) {
                "||" -> {
                    val right = processed[i + 1] == "true"
                    result = result || right
                    i += 2
                }

                else -> {
                    // An operand outside an || position sets the result directly, which in a
                    // well-formed string happens only for the first operand.
                    result = processed[i] == "true"
                    i++
                }
            }
        }

        return result
    }

    /**
     * Hides the soft keyboard from the focused view's window; with nothing focused, it does
     * nothing.
     */
    fun FragmentActivity.hideKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { currentFocusedView ->
            inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                0
            )
        }
    }

    companion object {
        /** The picked files of a file question's answer; any other answer gives a new empty list. */
        @Suppress("UNCHECKED_CAST")
        fun toUploadList(answer: Any?): ArrayList<UploadImageModel> =
            answer as? ArrayList<UploadImageModel> ?: ArrayList()
    }

    /**
     * Slides the view in from its right edge to its resting place over 500 ms. It is started just
     * before the next page's rows are added, so the new content appears while sliding.
     */
    fun slideInView(view: ScrollView) {
        ObjectAnimator.ofFloat(view, "translationX", view.width.toFloat(), 0f).apply {
            duration = 500
            start()
        }
    }

    /**
     * The leftward counterpart of slideInView: the view starts one width to the left and returns
     * to its resting position over 500 ms.
     */
    fun slideOutView(view: ScrollView) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            -view.width.toFloat(),
            0f
        ).apply {
            duration = 500
            start()
        }
    }
}
