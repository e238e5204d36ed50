/*
 * Pushes the stored question, colors and lifecycle scope into the checklist field's views,
 * tracking which inputs changed with bits in mDirtyFlags. setAppColors sets 0x1, setQuestion sets
 * 0x2, setLifecycleScope sets 0x8 and invalidateAll sets 0x10; each schedules a rebind.
 * executeBindings snapshots the bits, clears them and runs only the groups of updates whose inputs
 * are dirty. Colors go to the chip layout background and three text views, question text goes to
 * the title and description, and the image URL with the scope drives the description image's
 * visibility and loading.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemChecklistFieldBindingImpl extends EddItemChecklistFieldBinding {
  /**
   * Views that have ids but no expressions are mapped to fixed slots in the bindings array so the
   * constructor can pass them on: chip group to 6, dropdown icon to 7 and error text to 8.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chip_group, 6);
    sViewsWithIds.put(R.id.ivDropdown, 7);
    sViewsWithIds.put(R.id.error_text, 8);
  }

  /**
   * Starts with all bits set and is replaced by 0x10 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public EddItemChecklistFieldBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Nine slots: 0 is the root LinearLayout, 1 to 5 are the views that carry binding tags, and 6
    // to 8 are the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
    null, sViewsWithIds));
  }

  private EddItemChecklistFieldBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, (ChipGroup) bindings[6],
          (ConstraintLayout) bindings[4], (ImageView) bindings[3],
          (TextView) bindings[2], (AutoCompleteTextView) bindings[5],
          (TextView) bindings[1], (TextView) bindings[8],
          (ImageView) bindings[7]);
    this.chipLayout.setTag(null);
    this.descriptionImage.setTag(null);
    this.descriptionText.setTag(null);
    this.answerInput.setTag(null);
    this.questionTitle.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // No setter uses 0x10, and every mask in executeBindings includes it, so all three update
        // groups run.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void setLifecycleScope(@Nullable final LifecycleCoroutineScope LifecycleScope) {
    this.mLifecycleScope = LifecycleScope;
    synchronized(this) {
      // The scope only affects image loading, so this bit is checked only through the 0x1a mask.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public final void setAppColors(@Nullable final AppColors AppColors) {
    this.mAppColors = AppColors;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setQuestion(@Nullable final Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock. A setter that runs during this pass sets its bit
    // again and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyBackGroundColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor = 0;

    int descriptionImageVisibility = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName = null;
    final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = mLifecycleScope;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired = null;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyTitleTextColor = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl = null;
    final com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsStrokeColor = 0;
    final com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;

    // Example: after only setAppColors the flags are 0x1. Since 0x1 & 0x11 is nonzero the colors
    // are read, while 0x1 & 0x12 and 0x1 & 0x1a are zero, so the question views are left alone.
    // With a null AppColors every color stays 0 and is still applied.
    if ((dirtyFlags & 0x11L) != 0) {
        if (appColors != null) {
          // read appColors.getBodyBackGroundColor()
          androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyBackGroundColor = appColors.getBodyBackGroundColor();
        // read appColors.getBodySubTitleTextColor()
        androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
        // read appColors.getBodyTitleTextColor()
        androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
        // read appColors.getStrokeColor()
        androidxDatabindingViewDataBindingSafeUnboxAppColorsStrokeColor = appColors.getStrokeColor();
      }
    }
    // 0x1a covers question, scope and invalidateAll. The image URL is read in all three cases
    // because loadImageFromUrl needs both the URL and the scope.
    if ((dirtyFlags & 0x1aL) != 0) {
      // Text fields and the required flag are read only when the question itself changed or on a
      // full pass; a null question leaves them null.
      if ((dirtyFlags & 0x12L) != 0) {
        if (question != null) {
          // read question.getDescription()
          androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription = question.getDescription();
        // read question.getQuestionName()
        androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName = question.getQuestionName();
        // read question.isRequired()
        androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired = question.isRequired();
      }
      }

        // read question.getDescriptionImageUrl()
        androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl = (question != null) ? question.getDescriptionImageUrl() : null;

      // Visibility is VISIBLE only for a non-null, non-empty URL. A null question or an empty URL
      // gives GONE.
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= ((androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl) != (null) && !androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl.isEmpty()) ? 0x40L : 0x20L;
        descriptionImageVisibility = ((androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl) != (null) && !androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl.isEmpty()) ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Passes the stroke color and the body background color, with a fixed 20f value, to the chip
      // layout's background adapter.
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.chipLayout, androidxDatabindingViewDataBindingSafeUnboxAppColorsStrokeColor, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyBackGroundColor, 20.0f);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.answerInput, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.questionTitle, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyTitleTextColor);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.descriptionImage.setVisibility(descriptionImageVisibility);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription);
      // The title gets the question name together with its required flag; both are null when the
      // question is null.
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.questionTitle, androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName, androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Runs when the question or the scope changed. A null scope or URL is passed to the adapter
      // unchanged.
      com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl, lifecycleScope);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
