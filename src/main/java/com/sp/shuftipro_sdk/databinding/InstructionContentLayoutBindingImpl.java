package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.R_2;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

/**
 * Binding for the instruction screen. No variable is bound, so each pass works from null values
 * and fixed phrase keys. Section visibility, images, text and colors are applied only for the
 * dirty bits present when k() runs.
 */
public class InstructionContentLayoutBindingImpl extends InstructionContentLayoutBinding {

    // Views with ids that are mapped but not exposed as binding fields
    public static final SparseIntArray sViewsWithIds;
    static {
        // The constructor reads bindings[51], so the slot count 52 passed to E there must stay one
        // above the highest index mapped here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.instruction_layout, 45);
        sViewsWithIds.put(R_2.id.sub_doc_instructions, 46);
        sViewsWithIds.put(R_2.id.sub_address_doc_instructions, 47);
        sViewsWithIds.put(R_2.id.cl_address, 48);
        sViewsWithIds.put(R_2.id.iv_ic_tick, 49);
        sViewsWithIds.put(R_2.id.tv_provide_orignal_document, 50);
        sViewsWithIds.put(R_2.id.iv_ic_cancel_warning, 51);
    }

    /**
     * Starts with every bit set. The constructor's A() call replaces it with 0x100 before any
     * pass.
     */
    public long mDirtyFlags = -1L;

    public InstructionContentLayoutBindingImpl(View view, DataBindingComponent component) {
        // Slots 0 to 44 are all handed to the superclass. Slots 45 to 51 are the id-only views
        // mapped in sViewsWithIds.
        Object[] bindings = ViewDataBinding.E(component, view, 52, null, sViewsWithIds);
        ConstraintLayout thirdSectionContainer = (ConstraintLayout) bindings[19];
        ConstraintLayout thirdSectionLayout = (ConstraintLayout) bindings[20];
        ConstraintLayout addressLayout = (ConstraintLayout) bindings[48];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout fifthSectionLayout = (ConstraintLayout) bindings[37];
        ConstraintLayout firstSectionLayout = (ConstraintLayout) bindings[1];
        ConstraintLayout secondSectionLayout = (ConstraintLayout) bindings[12];
        FrameLayout instructionLayout = (FrameLayout) bindings[45];
        ImageView thirdSectionImageFour = (ImageView) bindings[27];
        ImageView thirdSectionImageOne = (ImageView) bindings[21];
        ImageView thirdSectionImageThree = (ImageView) bindings[25];
        ImageView thirdSectionImageTwo = (ImageView) bindings[23];
        ImageView fourthSectionImageOne = (ImageView) bindings[33];
        ImageView fourthSectionImageTwo = (ImageView) bindings[35];
        ImageView fifthSectionImageOne = (ImageView) bindings[38];
        ImageView fifthSectionImageThree = (ImageView) bindings[42];
        ImageView fifthSectionImageTwo = (ImageView) bindings[40];
        ImageView firstSectionImageFive = (ImageView) bindings[10];
        ImageView firstSectionImageFour = (ImageView) bindings[8];
        ImageView firstSectionImageOne = (ImageView) bindings[2];
        ImageView firstSectionImageThree = (ImageView) bindings[6];
        ImageView firstSectionImageTwo = (ImageView) bindings[4];
        ImageView secondSectionImageOne = (ImageView) bindings[13];
        ImageView secondSectionImageThree = (ImageView) bindings[17];
        ImageView secondSectionImageTwo = (ImageView) bindings[15];
        ImageView cancelWarningIcon = (ImageView) bindings[51];
        ImageView tickIcon = (ImageView) bindings[49];
        ConstraintLayout fourthSectionLayout = (ConstraintLayout) bindings[29];
        ConstraintLayout subAddressDocInstructions = (ConstraintLayout) bindings[47];
        ConstraintLayout subDocInstructions = (ConstraintLayout) bindings[46];
        TextView fourthSectionTitleText = (TextView) bindings[30];
        TextView thirdSectionTextFour = (TextView) bindings[28];
        TextView thirdSectionTextOne = (TextView) bindings[22];
        TextView thirdSectionTextThree = (TextView) bindings[26];
        TextView thirdSectionTextTwo = (TextView) bindings[24];
        TextView fourthSectionTextOne = (TextView) bindings[34];
        TextView fourthSectionTextTwo = (TextView) bindings[36];
        TextView fifthSectionTextOne = (TextView) bindings[39];
        TextView fifthSectionTextThree = (TextView) bindings[43];
        TextView fifthSectionTextTwo = (TextView) bindings[41];
        TextView firstSectionTextFive = (TextView) bindings[11];
        TextView firstSectionTextFour = (TextView) bindings[9];
        TextView firstSectionTextOne = (TextView) bindings[3];
        TextView firstSectionTextThree = (TextView) bindings[7];
        TextView firstSectionTextTwo = (TextView) bindings[5];
        TextView secondSectionTextOne = (TextView) bindings[14];
        TextView secondSectionTextThree = (TextView) bindings[18];
        TextView secondSectionTextTwo = (TextView) bindings[16];
        TextView fourthSectionHeaderText = (TextView) bindings[31];
        ConstraintLayout provideOriginalDocumentLayout = (ConstraintLayout) bindings[50];
        // The argument order must match the InstructionContentLayoutBinding constructor. Slots 32
        // and 44 go last, without locals.
        super(component, view
                , thirdSectionContainer
                , thirdSectionLayout
                , rootLayout
                , fifthSectionLayout
                , firstSectionLayout
                , secondSectionLayout
                , thirdSectionImageFour
                , thirdSectionImageOne
                , thirdSectionImageThree
                , thirdSectionImageTwo
                , fourthSectionImageOne
                , fourthSectionImageTwo
                , fifthSectionImageOne
                , fifthSectionImageThree
                , fifthSectionImageTwo
                , firstSectionImageFive
                , firstSectionImageFour
                , firstSectionImageOne
                , firstSectionImageThree
                , firstSectionImageTwo
                , secondSectionImageOne
                , secondSectionImageThree
                , secondSectionImageTwo
                , fourthSectionLayout
                , fourthSectionTitleText
                , thirdSectionTextFour
                , thirdSectionTextOne
                , thirdSectionTextThree
                , thirdSectionTextTwo
                , fourthSectionTextOne
                , fourthSectionTextTwo
                , fifthSectionTextOne
                , fifthSectionTextThree
                , fifthSectionTextTwo
                , firstSectionTextFive
                , firstSectionTextFour
                , firstSectionTextOne
                , firstSectionTextThree
                , firstSectionTextTwo
                , secondSectionTextOne
                , secondSectionTextThree
                , secondSectionTextTwo
                , fourthSectionHeaderText
                , (TextView) bindings[32]
                , (TextView) bindings[44]);
        // Every view handed to the superclass gets a null tag here. The id-only views in slots 45
        // to 51 are left as they are.
        this.thirdSectionContainer.setTag(null);
        this.thirdSectionLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.fifthSectionLayout.setTag(null);
        this.firstSectionLayout.setTag(null);
        this.secondSectionLayout.setTag(null);
        this.thirdSectionImageFour.setTag(null);
        this.thirdSectionImageOne.setTag(null);
        this.thirdSectionImageThree.setTag(null);
        this.thirdSectionImageTwo.setTag(null);
        this.fourthSectionImageOne.setTag(null);
        this.fourthSectionImageTwo.setTag(null);
        this.fifthSectionImageOne.setTag(null);
        this.fifthSectionImageThree.setTag(null);
        this.fifthSectionImageTwo.setTag(null);
        this.firstSectionImageFive.setTag(null);
        this.firstSectionImageFour.setTag(null);
        this.firstSectionImageOne.setTag(null);
        this.firstSectionImageThree.setTag(null);
        this.firstSectionImageTwo.setTag(null);
        this.secondSectionImageOne.setTag(null);
        this.secondSectionImageThree.setTag(null);
        this.secondSectionImageTwo.setTag(null);
        this.fourthSectionLayout.setTag(null);
        this.fourthSectionTitleText.setTag(null);
        this.thirdSectionTextFour.setTag(null);
        this.thirdSectionTextOne.setTag(null);
        this.thirdSectionTextThree.setTag(null);
        this.thirdSectionTextTwo.setTag(null);
        this.fourthSectionTextOne.setTag(null);
        this.fourthSectionTextTwo.setTag(null);
        this.fifthSectionTextOne.setTag(null);
        this.fifthSectionTextThree.setTag(null);
        this.fifthSectionTextTwo.setTag(null);
        this.firstSectionTextFive.setTag(null);
        this.firstSectionTextFour.setTag(null);
        this.firstSectionTextOne.setTag(null);
        this.firstSectionTextThree.setTag(null);
        this.firstSectionTextTwo.setTag(null);
        this.secondSectionTextOne.setTag(null);
        this.secondSectionTextThree.setTag(null);
        this.secondSectionTextTwo.setTag(null);
        this.fourthSectionHeaderText.setTag(null);
        this.instructionText.setTag(null);
        this.note.setTag(null);
        R(view);
        A();
    }

    /**
     * Marks everything dirty with the single bit 0x100, which every mask in k() includes, then
     * calls L() outside the lock.
     */
    @Override
    public final void A() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        L();
    }

    /**
     * True while any dirty bit is set. It reads under the same lock that A() and k() write under.
     */
    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so a field change never marks this binding dirty. Only A() sets bits.
     */
    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then updates views outside it. Bits set by a
     * concurrent A() after the snapshot stay for the next pass.
     */
    @Override
    public final void k() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // No variable is bound, so each visibility is derived from a null value
        long firstSectionFlags = dirtyFlags & 0x104L;
        int firstSectionVisibility;
        if (firstSectionFlags != 0L) {
            boolean shown = ViewDataBinding.N(null);
            if (firstSectionFlags != 0L) {
                // Every bit OR'd in by these blocks is 0x200 or higher, so it never changes a
                // later test against the 0x102 to 0x180 masks.
                dirtyFlags |= shown ? 16384L : 8192L;
            }
            if (!shown) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                firstSectionVisibility = 8;
            } else {
                firstSectionVisibility = 0;
            }
        } else {
            // This default only occurs when the mask is clear. The matching setVisibility below is
            // skipped under the same mask, so the default is never applied.
            firstSectionVisibility = 0;
        }
        long fifthSectionFlags = dirtyFlags & 0x110L;
        int fifthSectionVisibility;
        if (fifthSectionFlags != 0L) {
            boolean shown = ViewDataBinding.N(null);
            if (fifthSectionFlags != 0L) {
                dirtyFlags |= shown ? 65536L : 32768L;
            }
            if (!shown) {
                fifthSectionVisibility = 8;
            } else {
                fifthSectionVisibility = 0;
            }
        } else {
            fifthSectionVisibility = 0;
        }
        long thirdSectionFlags = dirtyFlags & 0x120L;
        int thirdSectionVisibility;
        int fourthSectionVisibility;
        if (thirdSectionFlags != 0L) {
            boolean shown = ViewDataBinding.N(null);
            if (thirdSectionFlags != 0L) {
                dirtyFlags |= shown ? 262144L : 131072L;
            }
            // The third and fourth sections are always opposite. When shown, the third is 0
            // (visible) and the fourth is 8 (gone); otherwise the reverse.
            thirdSectionVisibility = shown ? 0 : 8;
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= !shown ? 4096L : 2048L;
            }
            if (shown) {
                fourthSectionVisibility = 8;
            } else {
                fourthSectionVisibility = 0;
            }
        } else {
            thirdSectionVisibility = 0;
            fourthSectionVisibility = 0;
        }
        long containerFlags = dirtyFlags & 0x140L;
        int containerVisibility;
        if (containerFlags != 0L) {
            boolean shown = ViewDataBinding.N(null);
            if (containerFlags != 0L) {
                dirtyFlags |= shown ? 1024L : 512L;
            }
            if (!shown) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        long secondSectionFlags = dirtyFlags & 0x180L;
        int secondSectionVisibility;
        if (secondSectionFlags != 0L) {
            boolean shown = ViewDataBinding.N(null);
            if (secondSectionFlags != 0L) {
                dirtyFlags |= shown ? 1048576L : 524288L;
            }
            if (!shown) {
                secondSectionVisibility = 8;
            } else {
                secondSectionVisibility = 0;
            }
        } else {
            secondSectionVisibility = 0;
        }
        // Each setter repeats the mask of the block that computed its value, so a view is only
        // touched when that value was computed in this pass.
        if ((dirtyFlags & 0x140L) != 0) {
            this.thirdSectionContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.thirdSectionLayout.setVisibility(thirdSectionVisibility);
            this.fourthSectionLayout.setVisibility(fourthSectionVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.fifthSectionLayout.setVisibility(fifthSectionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.firstSectionLayout.setVisibility(firstSectionVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.secondSectionLayout.setVisibility(secondSectionVisibility);
        }
        // Each image gets its position within its section, 1 to 5, matching the view's name.
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapter.setInstructionImages(this.thirdSectionImageFour, 4, null);
            BindingAdapter.setInstructionImages(this.thirdSectionImageOne, 1, null);
            BindingAdapter.setInstructionImages(this.thirdSectionImageThree, 3, null);
            BindingAdapter.setInstructionImages(this.thirdSectionImageTwo, 2, null);
            BindingAdapter.setInstructionImages(this.fourthSectionImageOne, 1, null);
            BindingAdapter.setInstructionImages(this.fourthSectionImageTwo, 2, null);
            BindingAdapter.setInstructionImages(this.fifthSectionImageOne, 1, null);
            BindingAdapter.setInstructionImages(this.fifthSectionImageThree, 3, null);
            BindingAdapter.setInstructionImages(this.fifthSectionImageTwo, 2, null);
            BindingAdapter.setInstructionImages(this.firstSectionImageFive, 5, null);
            BindingAdapter.setInstructionImages(this.firstSectionImageFour, 4, null);
            BindingAdapter.setInstructionImages(this.firstSectionImageOne, 1, null);
            BindingAdapter.setInstructionImages(this.firstSectionImageThree, 3, null);
            BindingAdapter.setInstructionImages(this.firstSectionImageTwo, 2, null);
            BindingAdapter.setInstructionImages(this.secondSectionImageOne, 1, null);
            BindingAdapter.setInstructionImages(this.secondSectionImageThree, 3, null);
            BindingAdapter.setInstructionImages(this.secondSectionImageTwo, 2, null);
            TextViewBindingAdapter.setText(this.fourthSectionTitleText, null);
            // Keys are shared: "2797" feeds three views, and "42" feeds both
            // fourthSectionHeaderText and instructionText. Changing the text behind one key
            // affects every view that uses it.
            BindingAdapter.setPhraseText(this.thirdSectionTextFour, "3592", null);
            BindingAdapter.setPhraseText(this.thirdSectionTextOne, "2797", null);
            BindingAdapter.setPhraseText(this.thirdSectionTextThree, "3468", null);
            BindingAdapter.setPhraseText(this.thirdSectionTextTwo, "7620", null);
            BindingAdapter.setPhraseText(this.fourthSectionTextOne, "2797", null);
            BindingAdapter.setPhraseText(this.fourthSectionTextTwo, "2799", null);
            BindingAdapter.setPhraseText(this.fifthSectionTextOne, "2499", null);
            BindingAdapter.setPhraseText(this.fifthSectionTextThree, "3469", null);
            BindingAdapter.setPhraseText(this.fifthSectionTextTwo, "3469", null);
            BindingAdapter.setPhraseText(this.firstSectionTextFive, "3592", null);
            BindingAdapter.setPhraseText(this.firstSectionTextFour, "3468", null);
            BindingAdapter.setPhraseText(this.firstSectionTextOne, "2797", null);
            BindingAdapter.setPhraseText(this.firstSectionTextThree, "3469", null);
            BindingAdapter.setPhraseText(this.firstSectionTextTwo, "7620", null);
            BindingAdapter.setPhraseText(this.secondSectionTextOne, "2963", null);
            BindingAdapter.setPhraseText(this.secondSectionTextThree, "2965", null);
            BindingAdapter.setPhraseText(this.secondSectionTextTwo, "2964", null);
            BindingAdapter.setPhraseText(this.fourthSectionHeaderText, "42", null);
            BindingAdapter.setPhraseText(this.instructionText, "42", null);
            BindingAdapter.setPhraseText(this.note, "2104", null);
        }
        // Colors run under 0x102, separate from text and images under 0x108, so either group can
        // be reapplied alone. The 0x100 bit from A() triggers both.
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapter.setCustomTextColor(this.fourthSectionTitleText, 0);
            BindingAdapter.setCustomTextColor(this.thirdSectionTextFour, 0);
            BindingAdapter.setCustomTextColor(this.thirdSectionTextOne, 0);
            BindingAdapter.setCustomTextColor(this.thirdSectionTextThree, 0);
            BindingAdapter.setCustomTextColor(this.thirdSectionTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.fourthSectionTextOne, 0);
            BindingAdapter.setCustomTextColor(this.fourthSectionTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.fifthSectionTextOne, 0);
            BindingAdapter.setCustomTextColor(this.fifthSectionTextThree, 0);
            BindingAdapter.setCustomTextColor(this.fifthSectionTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.firstSectionTextFive, 0);
            BindingAdapter.setCustomTextColor(this.firstSectionTextFour, 0);
            BindingAdapter.setCustomTextColor(this.firstSectionTextOne, 0);
            BindingAdapter.setCustomTextColor(this.firstSectionTextThree, 0);
            BindingAdapter.setCustomTextColor(this.firstSectionTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.secondSectionTextOne, 0);
            BindingAdapter.setCustomTextColor(this.secondSectionTextThree, 0);
            BindingAdapter.setCustomTextColor(this.secondSectionTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.fourthSectionHeaderText, 0);
            BindingAdapter.setCustomTextColor(this.instructionText, 0);
            BindingAdapter.setCustomTextColor(this.note, 0);
        }
    }
}
