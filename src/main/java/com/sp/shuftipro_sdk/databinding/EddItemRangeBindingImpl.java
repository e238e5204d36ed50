/*
 * Implements the range question binding: setters record the variable, raise one dirty bit and
 * request a rebind, and executeBindings turns the snapshot of bits into view updates. The question
 * feeds the slider bounds, the start and end labels, the HTML name and description and the
 * description image. The colors feed four text colors, and the coroutine scope is only passed to
 * image loading. The bits are 0x1 colors, 0x2 question, 0x8 scope and 0x10 full invalidation, and
 * each view group runs under the mask of the bits it depends on.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.slider.Slider;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemRangeBindingImpl extends EddItemRangeBinding {

  /**
   * Only the error text is reached by id, in slot 7 of the eight-slot array; every other view
   * carries a binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_text, 7);
  }

  public EddItemRangeBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private EddItemRangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root layout, 1 question name, 2 description, 3 description image, 4 start
    // label, 5 slider, 6 end label, 7 error text; the casts rely on it.
    super(bindingComponent, root
        , (Slider) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    this.slider.setTag(null);
    this.descriptionImage.setTag(null);
    this.description.setTag(null);
    this.questionName.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.startRangeText.setTag(null);
    this.endRangeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x10 satisfies masks 0x11, 0x12 and 0x1a alike, so the first pass after
        // construction writes every bound view.
        mDirtyFlags = 0x10L;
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
  public final void setColors(@Nullable AppColors Colors) {
    this.mColors = Colors;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setQuestion(@Nullable Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public final void setCoroutineScope(@Nullable LifecycleCoroutineScope CoroutineScope) {
    this.mCoroutineScope = CoroutineScope;
    synchronized(this) {
      // 0x8 appears only in mask 0x1a, so changing only the scope triggers just the image reload.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy, then zero, under the setters' lock; a setter that runs after this block flags a fresh
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsBodyTitleTextColor = 0;
    java.lang.Boolean questionIsRequired = null;
    java.lang.String questionDescriptionImageUrl = null;
    com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
    java.lang.String stringValueOfQuestionStartRange = null;
    java.lang.String stringValueOfQuestionEndRange = null;
    int questionDescriptionImageUrlVisibility = 0;
    com.sp.shuftipro_sdk.models.AppColors colors = mColors;
    int unboxedQuestionEndRange = 0;
    java.lang.Integer questionStartRange = null;
    int unboxedQuestionStartRange = 0;
    float questionStartRangeFloat = 0f;
    java.lang.String questionDescription = null;
    int colorsBodySubTitleTextColor = 0;
    boolean questionDescriptionImageUrlEmpty = false;
    java.lang.String questionQuestionName = null;
    androidx.lifecycle.LifecycleCoroutineScope coroutineScope = mCoroutineScope;
    java.lang.Integer questionEndRange = null;

    if ((dirtyFlags & 0x11L) != 0) {

        // Null colors leave both values at 0, and 0 is still applied to all four labels.
        if (colors != null) {
            // read colors.bodyTitleTextColor
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            // read colors.bodySubTitleTextColor
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {


        // The range fields are only read when the question or a full invalidation is pending,
        // because only the 0x12 block below uses them.
        if ((dirtyFlags & 0x12L) != 0) {

                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                    // read question.startRange
                    questionStartRange = question.getStartRange();
                    // read question.endRange
                    questionEndRange = question.getEndRange();
                }


                // read String.valueOf(question.startRange)
                stringValueOfQuestionStartRange = java.lang.String.valueOf(questionStartRange);
                // The unboxing is guarded, so a null start keeps 0 and the float below falls back
                // to 0f.
                if (questionStartRange != null) {
                    unboxedQuestionStartRange = questionStartRange;
                }
                // read question.startRange != null ? (float)question.startRange : 0f
                questionStartRangeFloat = ((questionStartRange) != null) ? (float)(unboxedQuestionStartRange) : (0f);

                // read String.valueOf(question.endRange)
                stringValueOfQuestionEndRange = java.lang.String.valueOf(questionEndRange);
                // A null end range keeps 0, and that 0 becomes the slider's upper bound.
                if (questionEndRange != null) {
                    unboxedQuestionEndRange = questionEndRange;
                }
        }
            // Read even when only the scope changed, so the 0x1a image load still has a URL.
            if (question != null) {
                // read question.descriptionImageUrl
                questionDescriptionImageUrl = question.getDescriptionImageUrl();
            }
        if ((dirtyFlags & 0x12L) != 0) {
            // the description image is hidden when there is no image URL
            questionDescriptionImageUrlEmpty = (questionDescriptionImageUrl) == (null) || questionDescriptionImageUrl.isEmpty();
            if((dirtyFlags & 0x12L) != 0) {
                if(questionDescriptionImageUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null or empty URL hides the image with GONE; any other string makes it
                // VISIBLE.
                questionDescriptionImageUrlVisibility = ((questionDescriptionImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // Example: start 2 and end 10 set value 2.0, valueFrom 2.0 and valueTo 10.0, in that
        // order; a null question gives 0, 0 and 0.
        this.slider.setValue(questionStartRangeFloat);
        this.slider.setValueFrom(questionStartRangeFloat);
        this.slider.setValueTo(unboxedQuestionEndRange);
        this.descriptionImage.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.description, questionDescription);
            BindingAdapter.setHtmlStringIfRequired(this.questionName, questionQuestionName, questionIsRequired, null);
        // The labels show String.valueOf of the boxed range, so 10 becomes "10".
        TextViewBindingAdapter.setText(this.startRangeText, stringValueOfQuestionStartRange);
        TextViewBindingAdapter.setText(this.endRangeText, stringValueOfQuestionEndRange);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Runs on a question change, a scope change or a full invalidation; the URL is null when
        // the question is null.
        BindingAdapter.loadImageFromUrl(this.descriptionImage, questionDescriptionImageUrl, coroutineScope);
    }
    if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapter.setCustomTextColor(this.description, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.questionName, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.startRangeText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.endRangeText, colorsBodySubTitleTextColor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
