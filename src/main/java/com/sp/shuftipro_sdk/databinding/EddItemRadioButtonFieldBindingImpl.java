/*
 * Implements the radio-button question binding: each setter stores its variable, sets one dirty
 * bit and requests a rebind. executeBindings later copies the pending bits, clears them under the
 * lock, and pushes the question text, required marker, description image and theme colors into the
 * views. The bits are 0x1 colors, 0x2 question, 0x8 coroutine scope and 0x10 full invalidation, so
 * each view group is refreshed only when a variable it reads has changed. The option group and
 * error text are resolved by id and are never written here.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemRadioButtonFieldBindingImpl extends EddItemRadioButtonFieldBinding {

  /**
   * Views reached by id: the question-type group goes to slot 4 and the error text to slot 5 of
   * the six-slot array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edd_question_type, 4);
    sViewsWithIds.put(R.id.error_text, 5);
  }

  public EddItemRadioButtonFieldBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EddItemRadioButtonFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 to 3 carry binding tags: the root layout, question name, description and description
    // image, in that order; the casts rely on this slot layout.
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (RadioGroup) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0]
        );
    this.descriptionImage.setTag(null);
    this.description.setTag(null);
    this.questionName.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate bit, and every mask in executeBindings (0x11, 0x12 and 0x1a)
        // includes it, so a full invalidation refreshes every bound view.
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
      // Colors bit; only the work under mask 0x11, the two text colors, reacts to it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies any registered property callbacks of this id before the rebind is scheduled.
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
      // Scope bit 0x8 is only in mask 0x1a: a new scope reloads the image but leaves the texts,
      // visibility and colors untouched.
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
    // The snapshot and reset use the same lock as the setters, so a setter that runs after this
    // block re-flags its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsBodyTitleTextColor = 0;
    java.lang.Boolean questionIsRequired = null;
    int questionDescriptionImageUrlVisibility = 0;
    AppColors colors = mColors;
    int colorsBodySubTitleTextColor = 0;
    java.lang.String questionDescriptionImageUrl = null;
    com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
    androidx.lifecycle.LifecycleCoroutineScope coroutineScope = mCoroutineScope;
    java.lang.String questionDescription = null;
    boolean questionDescriptionImageUrlEmpty = false;
    java.lang.String questionQuestionName = null;

    // Null colors leave both values at 0, and those zeros are still applied below.
    if ((dirtyFlags & 0x11L) != 0) {

        if (colors != null) {
            // read colors.bodyTitleTextColor
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            // read colors.bodySubTitleTextColor
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
    }
    // Example: after only setCoroutineScope, dirtyFlags is 0x8; 0x8 & 0x1a is nonzero, so the URL
    // is read below, but 0x8 & 0x12 is zero, so the text and visibility are skipped.
    if ((dirtyFlags & 0x1aL) != 0) {


        if ((dirtyFlags & 0x12L) != 0) {

                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                }
        }
            // Read outside the 0x12 check because image loading also runs when only the scope
            // changed.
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


                // A null or empty URL gives GONE and any non-empty URL gives VISIBLE; a null
                // question leaves the URL null, so the image is hidden.
                questionDescriptionImageUrlVisibility = ((questionDescriptionImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.descriptionImage.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.description, questionDescription);
            // questionIsRequired stays null when the question is null, and the adapter receives
            // that null along with a null fourth argument.
            BindingAdapter.setHtmlStringIfRequired(this.questionName, questionQuestionName, questionIsRequired, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Gets a null URL when the question is null, plus whatever scope is stored, which may also
        // be null.
        BindingAdapter.loadImageFromUrl(this.descriptionImage, questionDescriptionImageUrl, coroutineScope);
    }
    if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapter.setCustomTextColor(this.description, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.questionName, colorsBodyTitleTextColor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
