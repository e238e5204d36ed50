/*
 * Binds eight variables onto the views of the instruction bottom sheet: a color model, a view
 * model and six Boolean flags. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, recomputes only the values
 * whose inputs changed, and pushes them to the views through BindingAdapter and
 * TextViewBindingAdapter. invalidateAll sets bit 0x200, and every block's mask includes that bit,
 * so the first pass after construction updates every view. The flags control the visibility of the
 * five step layouts, contentLayout and footerLayout, and showSteps also picks the phrase keys for
 * four texts and the flag passed for footerText.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class InstructionBottomSheetBindingImpl extends InstructionBottomSheetBinding {

    /**
     * Builds the binding over an already inflated root. mapBindings walks the view tree and fills
     * a 57-slot array: slots 0 to 47 go to the superclass constructor, and slots 48 to 56 are
     * filled through viewIndexById and not kept here.
     */
    public InstructionBottomSheetBindingImpl(View view, androidx.databinding.DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view,57, null, InstructionBottomSheetBindingImpl.viewIndexById));
    }
    private InstructionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] object) {
        // Each cast must match the view type at that slot. If a layout edit moves a view to
        // another slot, this line throws ClassCastException or quietly binds a different view of
        // the same type.
        super(component, view, (androidx.constraintlayout.widget.ConstraintLayout) object[21], (androidx.constraintlayout.widget.ConstraintLayout) object[22], (androidx.constraintlayout.widget.ConstraintLayout) object[39], (androidx.constraintlayout.widget.ConstraintLayout) object[3], (androidx.constraintlayout.widget.ConstraintLayout) object[14], (androidx.coordinatorlayout.widget.CoordinatorLayout) object[0] , (android.widget.ImageView) object[29] , (android.widget.ImageView) object[23] , (android.widget.ImageView) object[27] , (android.widget.ImageView) object[25] , (android.widget.ImageView) object[35] , (android.widget.ImageView) object[37] , (android.widget.ImageView) object[40] , (android.widget.ImageView) object[44] , (android.widget.ImageView) object[42] , (android.widget.ImageView) object[1] , (android.widget.ImageView) object[12] , (android.widget.ImageView) object[10] , (android.widget.ImageView) object[4] , (android.widget.ImageView) object[8] , (android.widget.ImageView) object[6] , (android.widget.ImageView) object[15] , (android.widget.ImageView) object[19] , (android.widget.ImageView) object[17] , (androidx.constraintlayout.widget.ConstraintLayout) object[31] , (android.widget.TextView) object[32] , (android.widget.TextView) object[30] , (android.widget.TextView) object[24] , (android.widget.TextView) object[28] , (android.widget.TextView) object[26] , (android.widget.TextView) object[36] , (android.widget.TextView) object[38] , (android.widget.TextView) object[41] , (android.widget.TextView) object[45] , (android.widget.TextView) object[43] , (android.widget.TextView) object[13] , (android.widget.TextView) object[11] , (android.widget.TextView) object[5] , (android.widget.TextView) object[9] , (android.widget.TextView) object[7] , (android.widget.TextView) object[16] , (android.widget.TextView) object[20] , (android.widget.TextView) object[18] , (android.widget.TextView) object[2] , (android.widget.TextView) object[33] , (androidx.constraintlayout.widget.ConstraintLayout) object[46] , (android.widget.TextView) object[34] , (android.widget.TextView) object[47] );
        // mapBindings finds the bound views by their layout tags, so those tags are reset to null
        // once each view is held in a field.
        this.stepOneLayout.setTag(null);
        this.stepTwoLayout.setTag(null);
        this.stepThreeLayout.setTag(null);
        this.stepFourLayout.setTag(null);
        this.stepFiveLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.stepOneIcon.setTag(null);
        this.stepTwoIcon.setTag(null);
        this.stepThreeIcon.setTag(null);
        this.stepFourIcon.setTag(null);
        this.stepFiveIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.documentIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.faceIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.warningIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.tipIcon.setTag(null);
        this.handIcon.setTag(null);
        this.lightIcon.setTag(null);
        this.glareIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.stepOneText.setTag(null);
        this.stepTwoText.setTag(null);
        this.stepThreeText.setTag(null);
        this.stepFourText.setTag(null);
        this.stepFiveText.setTag(null);
        this.documentText.setTag(null);
        this.cameraText.setTag(null);
        this.faceText.setTag(null);
        this.checkText.setTag(null);
        this.warningText.setTag(null);
        this.infoText.setTag(null);
        this.arrowText.setTag(null);
        this.tipText.setTag(null);
        this.handText.setTag(null);
        this.lightText.setTag(null);
        this.glareText.setTag(null);
        this.footerText.setTag(null);
        this.buttonText.setTag(null);
        this.footerLayout.setTag(null);
        this.continueText.setTag(null);
        this.skipText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(view);
        // Replaces the -1 from the field initializer with 0x200, so the first executeBindings runs
        // every block and fills every view.
        invalidateAll();
    }
    /**
     * Maps view ids that carry no binding expression to their slots 48 to 56 in the mapBindings
     * array; with these, the array needs 57 entries.
     */
    public static final SparseIntArray viewIndexById;
    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.inst_bs_main_cl, 48);
        viewIndexById.put(R.id.cl_main, 49);
        viewIndexById.put(R.id.instruction_layout, 50);
        viewIndexById.put(R.id.sub_doc_instructions, 51);
        viewIndexById.put(R.id.sub_address_doc_instructions, 52);
        viewIndexById.put(R.id.cl_address, 53);
        viewIndexById.put(R.id.iv_ic_tick, 54);
        viewIndexById.put(R.id.flex_container, 55);
        viewIndexById.put(R.id.iv_ic_cancel_warning, 56);
    }
    /**
     * Pending-change bits, one per variable: 0x2 colors, 0x4 showSteps, 0x8 showCamera, 0x10
     * viewModel, 0x20 showDocuments, 0x40 showFooter, 0x80 showHeader, 0x100 showTips, plus 0x200
     * for a full rebind. Each read and write in the methods shown happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each block below runs only if its mask shares a bit with the snapshot. For example, mask
     * 0x214 runs when showSteps (0x4), viewModel (0x10) or a full rebind (0x200) is pending, but
     * not when only colors (0x2) changed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // leaves its bit for the next pass instead of having it cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so all blocks in this pass work from the same
        // values.
        AppColors colorsModel = this.colors;
        Boolean showSteps = this.showSteps;
        Boolean showCamera = this.showCamera;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;
        Boolean showDocuments = this.showDocuments;
        Boolean showFooter = this.showFooter;
        Boolean showHeader = this.showHeader;
        Boolean showTips = this.showTips;

        // These are the values used when a block is skipped. Each view update below has a mask
        // covered by the block that computed its value, so a default from a skipped block is never
        // written to a view.
        int colorsModelBodyTextColor = 0;
        int colorsModelLightBrownColor = 0;
        int colorsModelBodyTitleTextColor = 0;
        int colorsModelBodySubTitleTextColor = 0;
        int colorsModelBackGroundColor = 0;
        int colorsModelThemeColor = 0;
        ArrayList viewModelPhraseList = null;
        String viewModelEmptyString = null;
        boolean notShowSteps = false;
        String stepOnePhraseKey = null;
        String documentPhraseKey = null;
        String infoPhraseKey = null;
        String handPhraseKey = null;
        int showCameraVisibility = 0;
        int showDocumentsVisibility = 0;
        int showFooterVisibility = 0;
        int notShowFooterVisibility = 0;
        int showHeaderVisibility = 0;
        boolean notShowTips = false;
        int showTipsVisibility = 0;
        boolean notShowDocuments = false;
        int footerLayoutVisibility = 0;

        // When colors is null every color stays 0, yet the 0x202 step below still runs and passes
        // those zeros and a null model to the adapters.
        if ((dirtyFlags & 0x202L) != 0 && colorsModel != null) {
            // read colors
            colorsModelBodyTextColor = colorsModel.getBodyTextColor();
            colorsModelLightBrownColor = colorsModel.getLightBrownColor();
            colorsModelBodyTitleTextColor = colorsModel.getBodyTitleTextColor();
            colorsModelBodySubTitleTextColor = colorsModel.getBodySubTitleTextColor();
            colorsModelBackGroundColor = colorsModel.getBackGroundColor();
            colorsModelThemeColor = colorsModel.getThemeColor();
        }

        // A null showSteps unboxes to false. It then selects the second key of each pair and sets
        // notShowSteps to true.
        if ((dirtyFlags & 0x214L) != 0) {
            // read showSteps
            boolean showStepsValue = ViewDataBinding.safeUnbox(showSteps);
            if ((dirtyFlags & 0x214L) != 0) {
                dirtyFlags |= showStepsValue ? 10738073600L : 5369036800L;
            }
            // phraseList is read in this block, not in a viewModel-only one, because the
            // step phrase texts bound below need it when only showSteps changed.
            if (viewModel != null) {
                viewModelPhraseList = viewModel.phraseList;
            }
            notShowSteps = !showStepsValue;
            // Example: with showSteps true, stepOneText and infoText both get "2797" and
            // documentText gets "2499". With false or null, they get "7398", "7396" and "7399".
            infoPhraseKey = showStepsValue ? "2797" : "7396";
            stepOnePhraseKey = showStepsValue ? "2797" : "7398";
            documentPhraseKey = showStepsValue ? "2499" : "7399";
            handPhraseKey = showStepsValue ? "2963" : "7397";
            // emptyString is read only when viewModel or a full rebind is pending, which matches
            // the 0x210 step where titleText is set. A change to showSteps alone leaves titleText
            // as it was.
            if ((dirtyFlags & 0x210L) != 0 && viewModel != null) {
                viewModelEmptyString = viewModel.emptyString;
            }
        }

        // A null showCamera counts as false. GONE is used rather than INVISIBLE, so a hidden
        // stepFourLayout takes no space in the layout.
        if ((dirtyFlags & 0x208L) != 0) {
            // read showCamera ? View.VISIBLE : View.GONE
            boolean showCameraValue = ViewDataBinding.safeUnbox(showCamera);
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= showCameraValue ? 32768L : 16384L;
            }
            showCameraVisibility = showCameraValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // read showDocuments ? View.VISIBLE : View.GONE
            boolean showDocumentsValue = ViewDataBinding.safeUnbox(showDocuments);
            if ((dirtyFlags & 0x220L) != 0) {
                if (showDocumentsValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            showDocumentsVisibility = showDocumentsValue ? View.VISIBLE : View.GONE;
        }

        // One unboxed flag drives two opposite visibilities: stepTwoLayout follows showFooter and
        // contentLayout follows its negation. After this step exactly one of the two is VISIBLE.
        if ((dirtyFlags & 0x240L) != 0) {
            // read showFooter ? View.VISIBLE : View.GONE and !showFooter ? View.VISIBLE : View.GONE
            boolean showFooterValue = ViewDataBinding.safeUnbox(showFooter);
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= showFooterValue ? 134217728L : 67108864L;
            }
            showFooterVisibility = showFooterValue ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= !showFooterValue ? 8192L : 4096L;
            }
            notShowFooterVisibility = !showFooterValue ? View.VISIBLE : View.GONE;
        }

        // showHeader alone controls stepOneLayout; a null value hides it.
        if ((dirtyFlags & 0x280L) != 0) {
            // read showHeader ? View.VISIBLE : View.GONE
            boolean showHeaderValue = ViewDataBinding.safeUnbox(showHeader);
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= showHeaderValue ? 2048L : 1024L;
            }
            showHeaderVisibility = showHeaderValue ? View.VISIBLE : View.GONE;
        }

        // This block is entered for tips (0x100) or documents (0x20) because footerLayout depends
        // on both flags. showTipsVisibility itself is applied only when the 0x300 part of the mask
        // is pending.
        if ((dirtyFlags & 0x320L) != 0) {
            // read showTips
            boolean showTipsValue = ViewDataBinding.safeUnbox(showTips);
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= showTipsValue ? 536870912L : 268435456L;
            }
            notShowTips = !showTipsValue;
            if ((dirtyFlags & 0x320L) != 0) {
                // Setting 0x200000 when tips are hidden is what lets the next block read
                // showDocuments. When tips show, that block is skipped and notShowDocuments keeps
                // its false default.
                if (!showTipsValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // It is applied only under 0x300, where it reduces to VISIBLE for true and GONE for
            // false or null.
            showTipsVisibility = (dirtyFlags & 0x300L) != 0 && !showTipsValue ? View.GONE : View.VISIBLE;
        }

        // !showDocuments is only needed when showTips is false
        if ((dirtyFlags & 0x200000L) != 0) {
            boolean showDocumentsValue = ViewDataBinding.safeUnbox(showDocuments);
            if ((dirtyFlags & 0x220L) != 0) {
                if (showDocumentsValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            notShowDocuments = !showDocumentsValue;
        }

        if ((dirtyFlags & 0x320L) != 0) {
            // read !showTips && !showDocuments ? View.VISIBLE : View.GONE
            if (!notShowTips) {
                notShowDocuments = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                dirtyFlags |= notShowDocuments ? 33554432L : 16777216L;
            }
            footerLayoutVisibility = notShowDocuments ? View.VISIBLE : View.GONE;
        }

        // One flag per layout: showHeader to stepOneLayout, showFooter to stepTwoLayout and
        // contentLayout, showDocuments to stepThreeLayout, showCamera to stepFourLayout, showTips
        // to stepFiveLayout.
        if ((dirtyFlags & 0x280L) != 0) {
            this.stepOneLayout.setVisibility(showHeaderVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.stepTwoLayout.setVisibility(showFooterVisibility);
            this.contentLayout.setVisibility(notShowFooterVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.stepThreeLayout.setVisibility(showDocumentsVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.stepFourLayout.setVisibility(showCameraVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.stepFiveLayout.setVisibility(showTipsVisibility);
        }
        // Most texts take the body subtitle color. titleText and footerText take the title color,
        // buttonText the body text color, and skipText the light brown color; faceIcon is tinted
        // with the theme color.
        if ((dirtyFlags & 0x202L) != 0) {
                // The whole model is passed along with its background color, so this adapter
                // receives null as well as 0 when colors is null.
                BindingAdapter.topRoundedBackground(this.coordinatorLayout, colorsModel, colorsModelBackGroundColor);
                BindingAdapter.setCustomTint(this.faceIcon, colorsModelThemeColor);
                BindingAdapter.setCustomTextColor(this.titleText, colorsModelBodyTitleTextColor);
                BindingAdapter.setCustomTextColor(this.subtitleText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.stepOneText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.stepTwoText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.stepThreeText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.stepFourText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.stepFiveText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.documentText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.cameraText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.faceText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.checkText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.warningText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.infoText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.arrowText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.tipText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.handText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.lightText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.glareText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.footerText, colorsModelBodyTitleTextColor);
                BindingAdapter.setCustomTextColor(this.buttonText, colorsModelBodyTextColor);
                BindingAdapter.setCustomTextColor(this.continueText, colorsModelBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.skipText, colorsModelLightBrownColor);
        }
        // Runs for a new viewModel or a full rebind. Each ImageView's integer is handed unchanged
        // to setInstructionImages together with the same viewModel, and several icons share the
        // same integer.
        if ((dirtyFlags & 0x210L) != 0) {
            BindingAdapter.setInstructionImages(this.stepOneIcon, 4, viewModel);
            BindingAdapter.setInstructionImages(this.stepTwoIcon, 1, viewModel);
            BindingAdapter.setInstructionImages(this.stepThreeIcon, 3, viewModel);
            BindingAdapter.setInstructionImages(this.stepFourIcon, 2, viewModel);
            BindingAdapter.setInstructionImages(this.stepFiveIcon, 1, viewModel);
            BindingAdapter.setInstructionImages(this.closeIcon, 2, viewModel);
            BindingAdapter.setInstructionImages(this.backIcon, 1, viewModel);
            BindingAdapter.setInstructionImages(this.documentIcon, 3, viewModel);
            BindingAdapter.setInstructionImages(this.cameraIcon, 2, viewModel);
            BindingAdapter.setInstructionImages(this.checkIcon, 5, viewModel);
            BindingAdapter.setInstructionImages(this.warningIcon, 4, viewModel);
            BindingAdapter.setInstructionImages(this.infoIcon, 1, viewModel);
            BindingAdapter.setInstructionImages(this.arrowIcon, 3, viewModel);
            BindingAdapter.setInstructionImages(this.tipIcon, 2, viewModel);
            BindingAdapter.setInstructionImages(this.handIcon, 1, viewModel);
            BindingAdapter.setInstructionImages(this.lightIcon, 3, viewModel);
            BindingAdapter.setInstructionImages(this.glareIcon, 2, viewModel);
            // titleText shows viewModel.emptyString, or null when viewModel is null, since the
            // local then keeps its default.
            TextViewBindingAdapter.setText(this.titleText, viewModelEmptyString);
            // Fixed phrase keys; phraseList is null whenever viewModel is null.
            BindingAdapter.setPhraseText(this.subtitleText, "3592", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.stepTwoText, "3468", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.stepThreeText, "7620", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.stepFourText, "7617", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.stepFiveText, "7622", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.cameraText, "7619", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.faceText, "3469", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.checkText, "3592", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.warningText, "3468", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.arrowText, "3469", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.tipText, "7620", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.lightText, "2965", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.glareText, "2964", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.buttonText, "42:", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.continueText, "7616", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.skipText, "7618", viewModelPhraseList);
        }
        // These four texts and footerText depend on showSteps, so they are redone when it changes
        // even if viewModel has not. footerText receives the negated flag and the view model
        // rather than a phrase key.
        if ((dirtyFlags & 0x214L) != 0) {
            BindingAdapter.setPhraseText(this.stepOneText, stepOnePhraseKey, viewModelPhraseList);
            BindingAdapter.setPhraseText(this.documentText, documentPhraseKey, viewModelPhraseList);
            BindingAdapter.setPhraseText(this.infoText, infoPhraseKey, viewModelPhraseList);
            BindingAdapter.setPhraseText(this.handText, handPhraseKey, viewModelPhraseList);
            BindingAdapter.setInstructionText(this.footerText, viewModel, notShowSteps);
        }
        // Covered by the 0x320 block, so footerVisibility is recomputed whenever showTips or
        // showDocuments changes.
        if ((dirtyFlags & 0x320L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
    }
    /**
     * True from construction until the first pass, since invalidateAll sets 0x200, and again after
     * any setter, since each one sets a bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because 0x200
     * makes every block run on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change, so field callbacks never mark this binding dirty; updates
     * arrive only through the setters and invalidateAll.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Each setter follows one order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. Each id matches its case in setVariable.
     */
    @Override
    public final void setColors(AppColors appcolors) {
        this.colors = appcolors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setShowSteps(Boolean showsteps) {
        this.showSteps = showsteps;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public final void setShowCamera(Boolean showcamera) {
        this.showCamera = showcamera;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    /**
     * A new view model redoes the icons, titleText, every phrase text and footerText, since its
     * bit 0x10 lies in both the 0x210 and 0x214 masks.
     */
    @Override
    public final void setViewModel(MainViewModel mainviewmodel) {
        this.viewModel = mainviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x20 affects stepThreeLayout and also footerLayout through the 0x320 mask.
     */
    @Override
    public final void setShowDocuments(Boolean showdocuments) {
        this.showDocuments = showdocuments;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setShowFooter(Boolean showfooter) {
        this.showFooter = showfooter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setShowHeader(Boolean showheader) {
        this.showHeader = showheader;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x100 affects stepFiveLayout and, through the 0x320 mask, footerLayout.
     */
    @Override
    public final void setShowTips(Boolean showtips) {
        this.showTips = showtips;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id to the typed setter. A value of the wrong type throws
     * ClassCastException, null is accepted and stored, and an unknown id returns false without
     * changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 26: setShowSteps((Boolean) variable); return true;
            case 35: setShowCamera((Boolean) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 29: setShowDocuments((Boolean) variable); return true;
            case 21: setShowFooter((Boolean) variable); return true;
            case 16: setShowHeader((Boolean) variable); return true;
            case 40: setShowTips((Boolean) variable); return true;
            default: return false;
        }
    }
}
