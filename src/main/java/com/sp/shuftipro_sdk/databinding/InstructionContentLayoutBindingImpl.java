/*
 * Fills a fixed instruction screen that takes no variables, since setVariable rejects every id, so
 * each value it writes is a constant or null. The constructor maps 52 view slots from the inflated
 * tree, hands slots 0 to 44 to the parent class, clears their tags, registers itself on the root
 * and invalidates, which schedules executeBindings. That method snapshots and clears mDirtyFlags
 * under the lock and updates each group of views only when the group's mask shares a bit with the
 * snapshot. A full pass hides five containers, shows topBackground, and sets every image, phrase
 * text and text colour.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class InstructionContentLayoutBindingImpl extends InstructionContentLayoutBinding {

    // Views with ids that are mapped but not exposed as binding fields
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 45 to 51 follow the last slot the constructor reads (44), and each must stay
        // below the 52 passed to mapBindings, because mapBindings writes into an array of exactly
        // that length and a larger index would fall outside it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction_layout, 45);
        sViewsWithIds.put(R.id.sub_doc_instructions, 46);
        sViewsWithIds.put(R.id.sub_address_doc_instructions, 47);
        sViewsWithIds.put(R.id.cl_address, 48);
        sViewsWithIds.put(R.id.iv_ic_tick, 49);
        sViewsWithIds.put(R.id.tv_provide_orignal_document, 50);
        sViewsWithIds.put(R.id.iv_ic_cancel_warning, 51);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass can read it; after construction every read and write happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public InstructionContentLayoutBindingImpl(View view, DataBindingComponent component) {
        // 52 is the slot count for the whole tree: slots 0 to 44 go to the parent constructor, and
        // sViewsWithIds lets mapBindings place the seven id-only views into slots 45 to 51.
        this(component, view, ViewDataBinding.mapBindings(component, view, 52, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type inflated at that slot; a mismatch throws
     * ClassCastException here, before any binding runs.
     */
    private InstructionContentLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order must match the InstructionContentLayoutBinding constructor. Slots 32
        // and 44 go last.
        super(component, view
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[27]
                , (ImageView) bindings[21]
                , (ImageView) bindings[25]
                , (ImageView) bindings[23]
                , (ImageView) bindings[33]
                , (ImageView) bindings[35]
                , (ImageView) bindings[38]
                , (ImageView) bindings[42]
                , (ImageView) bindings[40]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ConstraintLayout) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[28]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[34]
                , (TextView) bindings[36]
                , (TextView) bindings[39]
                , (TextView) bindings[43]
                , (TextView) bindings[41]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[44]);
        // Clearing each view's tag after mapping frees it for other use; setRootTag then records
        // this binding on the root view so later lookups from that root return this instance.
        this.sectionFifth.setTag(null);
        this.sectionFourth.setTag(null);
        this.sectionSecond.setTag(null);
        this.sectionThird.setTag(null);
        this.sectionTop.setTag(null);
        this.flexContainerLayout.setTag(null);
        this.instructionIcon1.setTag(null);
        this.instructionImage1.setTag(null);
        this.instructionImage10.setTag(null);
        this.instructionImage11.setTag(null);
        this.instructionImage12.setTag(null);
        this.instructionImage13.setTag(null);
        this.instructionImage14.setTag(null);
        this.instructionImage15.setTag(null);
        this.instructionImage16.setTag(null);
        this.instructionImage2.setTag(null);
        this.instructionImage3.setTag(null);
        this.instructionImage4.setTag(null);
        this.instructionImage5.setTag(null);
        this.instructionImage6.setTag(null);
        this.instructionImage7.setTag(null);
        this.instructionImage8.setTag(null);
        this.instructionImage9.setTag(null);
        this.topBackground.setTag(null);
        this.instructionText.setTag(null);
        this.stepTextOne.setTag(null);
        this.stepTextTwo.setTag(null);
        this.noteText.setTag(null);
        this.subtitleText1.setTag(null);
        this.subtitleText2.setTag(null);
        this.subtitleText3.setTag(null);
        this.subtitleText4.setTag(null);
        this.subtitleText5.setTag(null);
        this.subtitleText6.setTag(null);
        this.stepTextThree.setTag(null);
        this.stepTextFour.setTag(null);
        this.stepTextFive.setTag(null);
        this.stepTextSix.setTag(null);
        this.stepTextSeven.setTag(null);
        this.stepTextEight.setTag(null);
        this.stepTextNine.setTag(null);
        this.stepTextTen.setTag(null);
        this.stepTextEleven.setTag(null);
        this.stepTextTwelve.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Called last, after every field is assigned, because the pass it schedules reads all of
        // the view fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is the bit shared by every mask in executeBindings (0x102, 0x104, 0x108,
                // 0x110, 0x120, 0x140, 0x180), so this value makes the next pass refresh every
                // group; as -1 is overwritten in the constructor, 0x100 is the only value a pass
                // ever starts from, and all guarded blocks run together.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it here; until that pass
        // clears the flags, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; executeBindings is the only method that sets the
        // field back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and zeroing inside the lock means an invalidation that arrives during
            // this pass sets fresh bits and requests another pass instead of being cleared with
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // No variable is bound, so each visibility is derived from a null value
        long firstSectionFlags = dirtyFlags & 0x104L;
        int firstSectionVisibility;
        if (firstSectionFlags != 0L) {
            // safeUnbox returns false for a null Boolean, so shown is always false; with the
            // snapshot 0x100, 0x100 & 0x104 = 0x100 is nonzero, the block runs, and
            // firstSectionVisibility becomes 8 (View.GONE).
            boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
            if (firstSectionFlags != 0L) {
                dirtyFlags |= shown ? 16384L : 8192L;
            }
            if (!shown) {
                firstSectionVisibility = 8;
            } else {
                firstSectionVisibility = 0;
            }
        } else {
            // The 0 chosen when the mask is clear is never applied, because the setter below is
            // guarded by the same mask.
            firstSectionVisibility = 0;
        }
        long fifthSectionFlags = dirtyFlags & 0x110L;
        int fifthSectionVisibility;
        if (fifthSectionFlags != 0L) {
            // Same pattern as the first block: null unboxes to false, so fifthSectionVisibility
            // becomes 8 (View.GONE) on a full pass.
            boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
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
            boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
            if (thirdSectionFlags != 0L) {
                dirtyFlags |= shown ? 262144L : 131072L;
            }
            thirdSectionVisibility = shown ? 0 : 8;
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= !shown ? 4096L : 2048L;
            }
            // One flag drives two views in opposite directions: shown false gives
            // thirdSectionVisibility 8 (GONE) and fourthSectionVisibility 0 (VISIBLE).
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
            // null unboxes to false here too, so containerVisibility becomes 8 (View.GONE).
            boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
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
            // As in the other blocks, null unboxes to false and secondSectionVisibility becomes 8
            // (View.GONE).
            boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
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
        // Visibilities are applied only after all are computed, and the pairing follows the masks
        // rather than the variable names: sectionFifth takes containerVisibility from the 0x140
        // block, while below sectionFourth takes thirdSectionVisibility and sectionThird takes
        // fifthSectionVisibility.
        if ((dirtyFlags & 0x140L) != 0) {
            this.sectionFifth.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.sectionFourth.setVisibility(thirdSectionVisibility);
            // topBackground receives the inverse of sectionFourth, so on a full pass it stays
            // VISIBLE while sectionFourth is GONE.
            this.topBackground.setVisibility(fourthSectionVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.sectionThird.setVisibility(fifthSectionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.sectionTop.setVisibility(firstSectionVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // flexContainerLayout takes secondSectionVisibility from the 0x180 block, which is
            // GONE on a full pass.
            this.flexContainerLayout.setVisibility(secondSectionVisibility);
        }
        // Each image call passes a small integer and a null value, and each phrase call a key
        // string and null; what these arguments select lies entirely in BindingAdapter.
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapter.setInstructionImages(this.instructionIcon1, 4, null);
            BindingAdapter.setInstructionImages(this.instructionImage1, 1, null);
            BindingAdapter.setInstructionImages(this.instructionImage10, 3, null);
            BindingAdapter.setInstructionImages(this.instructionImage11, 2, null);
            BindingAdapter.setInstructionImages(this.instructionImage12, 1, null);
            BindingAdapter.setInstructionImages(this.instructionImage13, 2, null);
            BindingAdapter.setInstructionImages(this.instructionImage14, 1, null);
            BindingAdapter.setInstructionImages(this.instructionImage15, 3, null);
            BindingAdapter.setInstructionImages(this.instructionImage16, 2, null);
            BindingAdapter.setInstructionImages(this.instructionImage2, 5, null);
            BindingAdapter.setInstructionImages(this.instructionImage3, 4, null);
            BindingAdapter.setInstructionImages(this.instructionImage4, 1, null);
            BindingAdapter.setInstructionImages(this.instructionImage5, 3, null);
            BindingAdapter.setInstructionImages(this.instructionImage6, 2, null);
            BindingAdapter.setInstructionImages(this.instructionImage7, 1, null);
            BindingAdapter.setInstructionImages(this.instructionImage8, 3, null);
            BindingAdapter.setInstructionImages(this.instructionImage9, 2, null);
            // instructionText is given null text through the standard TextView adapter here, and
            // its colour in the 0x102 block below.
            TextViewBindingAdapter.setText(this.instructionText, null);
            // Several views receive identical arguments, for example stepTextOne and
            // stepTextThree, so a change to one key must be repeated wherever the same phrase is
            // wanted.
            BindingAdapter.setPhraseText(this.stepTextOne, "3592", null);
            BindingAdapter.setPhraseText(this.stepTextTwo, "2797", null);
            BindingAdapter.setPhraseText(this.noteText, "3468", null);
            BindingAdapter.setPhraseText(this.subtitleText1, "7620", null);
            BindingAdapter.setPhraseText(this.subtitleText2, "2797", null);
            BindingAdapter.setPhraseText(this.subtitleText3, "2799", null);
            BindingAdapter.setPhraseText(this.subtitleText4, "2499", null);
            BindingAdapter.setPhraseText(this.subtitleText5, "3469", null);
            BindingAdapter.setPhraseText(this.subtitleText6, "3469", null);
            BindingAdapter.setPhraseText(this.stepTextThree, "3592", null);
            BindingAdapter.setPhraseText(this.stepTextFour, "3468", null);
            BindingAdapter.setPhraseText(this.stepTextFive, "2797", null);
            BindingAdapter.setPhraseText(this.stepTextSix, "3469", null);
            BindingAdapter.setPhraseText(this.stepTextSeven, "7620", null);
            BindingAdapter.setPhraseText(this.stepTextEight, "2963", null);
            BindingAdapter.setPhraseText(this.stepTextNine, "2965", null);
            BindingAdapter.setPhraseText(this.stepTextTen, "2964", null);
            BindingAdapter.setPhraseText(this.stepTextEleven, "42", null);
            BindingAdapter.setPhraseText(this.stepTextTwelve, "42", null);
            BindingAdapter.setPhraseText(this.titleText, "2104", null);
        }
        // Colours are applied after the text block and pass the same 0 to all 21 text views,
        // instructionText included.
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapter.setCustomTextColor(this.instructionText, 0);
            BindingAdapter.setCustomTextColor(this.stepTextOne, 0);
            BindingAdapter.setCustomTextColor(this.stepTextTwo, 0);
            BindingAdapter.setCustomTextColor(this.noteText, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText1, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText2, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText3, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText4, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText5, 0);
            BindingAdapter.setCustomTextColor(this.subtitleText6, 0);
            BindingAdapter.setCustomTextColor(this.stepTextThree, 0);
            BindingAdapter.setCustomTextColor(this.stepTextFour, 0);
            BindingAdapter.setCustomTextColor(this.stepTextFive, 0);
            BindingAdapter.setCustomTextColor(this.stepTextSix, 0);
            BindingAdapter.setCustomTextColor(this.stepTextSeven, 0);
            BindingAdapter.setCustomTextColor(this.stepTextEight, 0);
            BindingAdapter.setCustomTextColor(this.stepTextNine, 0);
            BindingAdapter.setCustomTextColor(this.stepTextTen, 0);
            BindingAdapter.setCustomTextColor(this.stepTextEleven, 0);
            BindingAdapter.setCustomTextColor(this.stepTextTwelve, 0);
            BindingAdapter.setCustomTextColor(this.titleText, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports false and changes nothing.
        return false;
    }
}
