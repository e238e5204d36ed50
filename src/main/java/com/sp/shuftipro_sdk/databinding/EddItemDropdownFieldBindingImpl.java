/*
 * Binds the stored question, colors and lifecycle scope to the dropdown field's views and keeps
 * the answer input two-way. The question's answer is shown in the input, and each text change is
 * copied back through answerInputandroidTextAttrChanged. Dirty bits in mDirtyFlags record what
 * changed: 0x1 for colors, 0x2 for the question, 0x8 for the scope and 0x10 for a full refresh
 * from invalidateAll. Each setter marks its bit and schedules a rebind, and executeBindings clears
 * the bits and runs only the updates they select.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemDropdownFieldBindingImpl extends EddItemDropdownFieldBinding {
  /**
   * The error text has an id but no expression, so it is placed in slot 5 of the bindings array by
   * its id.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_text, 5);
  }

  public long mDirtyFlags = -1L;

  public EddItemDropdownFieldBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Six slots: 0 is the root LinearLayout, 1 to 4 are the tagged views, and 5 is the error text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
    null, sViewsWithIds));
  }

  private EddItemDropdownFieldBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[3],
          (TextView) bindings[2], (AutoCompleteTextView) bindings[4],
          (TextView) bindings[1]);
    final TextView errorText = (TextView) bindings[5];
    this.descriptionImage.setTag(null);
    this.descriptionText.setTag(null);
    this.answerInput.setTag(null);
    this.questionTitle.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x10 so the first pass applies everything, including the text watcher.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 alone selects the text-watcher step at the end of executeBindings. Every other mask
        // also includes it, so all groups run.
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
      // Scope bit 0x8 appears only in the 0x1a mask, so a new scope reloads the image without
      // touching the text or colors.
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
      // Bit 0x2 selects both the question-text group (0x12) and the image group (0x1a).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so a setter called mid-pass sets its
    // bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyBackGroundColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor = 0;

    int descriptionImageVisibility = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription = null;
    java.lang.Object questionGetAnswer = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName = null;
    final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = mLifecycleScope;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired = null;
    final com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyTitleTextColor = 0;

    java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl = null;
    final com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsStrokeColor = 0;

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
    // Example: after setQuestion the flags are 0x2. Both 0x2 & 0x1a and 0x2 & 0x12 are nonzero, so
    // the answer, texts, visibility and image update. Since 0x2 & 0x11 is zero, the colors are
    // skipped.
    if ((dirtyFlags & 0x1aL) != 0) {
      if ((dirtyFlags & 0x12L) != 0) {
        // With a null question the description, answer, name and required flag all stay null.
        if (question != null) {
          // read question.getDescription()
          androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription = question.getDescription();
        // read question.getAnswer()
        questionGetAnswer = question.getAnswer();
        // read question.getQuestionName()
        androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName = question.getQuestionName();
        // read question.isRequired()
        androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired = question.isRequired();
      }
      }

        // read question.getDescriptionImageUrl()
        androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl = (question != null) ? question.getDescriptionImageUrl() : null;

      // A non-empty URL makes the image VISIBLE; a null or empty one gives GONE.
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= ((androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl) != (null) && !androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl.isEmpty()) ? 0x40L : 0x20L;
        descriptionImageVisibility = ((androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl) != (null) && !androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl.isEmpty()) ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.descriptionImage.setVisibility(descriptionImageVisibility);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescription);
      // TextViewBindingAdapter.setText leaves the text alone when it already matches, so rebinding
      // the answer the user just typed does not reset the input.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, (CharSequence) questionGetAnswer);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.questionTitle, androidxDatabindingViewDataBindingSafeUnboxQuestionGetQuestionName, androidxDatabindingViewDataBindingSafeUnboxQuestionIsRequired, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, androidxDatabindingViewDataBindingSafeUnboxQuestionGetDescriptionImageUrl, lifecycleScope);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.answerInput, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor);
      // The input itself, not a container, gets the stroke and background colors with a fixed 20f
      // value.
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.answerInput, androidxDatabindingViewDataBindingSafeUnboxAppColorsStrokeColor, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyBackGroundColor, 20.0f);
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.questionTitle, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodyTitleTextColor);
    }
    // Only a full refresh attaches the watcher; later passes triggered by setters keep the one
    // already installed.
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, answerInputandroidTextAttrChanged);
    }
  }

  // Writes the text typed into answerInput back to the bound question's answer
  public final InverseBindingListener answerInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
        // Reads the current text as a String and stores it on whatever Question is bound at the
        // moment of the change.
        String answerInputText = TextViewBindingAdapter.getTextString(answerInput);
        Question questionOfQuestion = mQuestion;
        // If no question is bound the text is dropped. No rebind is requested here.
        if (questionOfQuestion != null) {
            questionOfQuestion.setAnswer(answerInputText);
        }
    }
  };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
