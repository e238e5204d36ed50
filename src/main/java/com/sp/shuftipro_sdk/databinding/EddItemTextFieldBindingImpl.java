/*
 * Binds one text-field question row: a Question supplies the title, description, optional
 * description image and answer, AppColors supplies the colors, and a LifecycleCoroutineScope is
 * handed to the image loader. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. Typed text flows back the other way through answerInverseListener,
 * which writes it into the current Question. Only passes that carry the invalidateAll bit install
 * that listener on the input field.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemTextFieldBindingImpl extends EddItemTextFieldBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by this id rather than by the layout's binding markers, and
        // executeBindings never writes to the error text view.
        sViewsWithIds.put(R.id.error_text, 5);
    }

    public EddItemTextFieldBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Collects six views into an array that the private constructor casts to the base class's
        // view fields; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EddItemTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags of every mapped view except errorText, which was reached through
        // sViewsWithIds instead.
        this.icon.setTag(null);
        this.descriptionText.setTag(null);
        this.inputField.setTag(null);
        this.questionName.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set and asks for a rebind, so the first pass refreshes
        // every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
        // executeBindings (0x11, 0x12, 0x1a, 0x10) includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set means a setter or invalidateAll has run since the last executeBindings
        // cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCoroutineScope(LifecycleCoroutineScope CoroutineScope) {
        this.mCoroutineScope = CoroutineScope;
        // Bit 0x8 matches only the 0x1a mask, so a new scope reloads the description image but
        // leaves texts and colors untouched.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The id sent here is the same one setVariable maps to this setter.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors AppColors) {
        this.mColors = AppColors;
        synchronized(this) {
            // Bit 0x1 matches only the 0x11 mask, so new colors re-apply text colors and the input
            // background without re-reading the question.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x2 matches both 0x12 and 0x1a: texts, answer, image visibility and the image
            // load all refresh, but the text watcher is not re-attached, since that needs 0x10.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field notification leads to a rebind; updates
        // arrive only through the setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        Question question = mQuestion;
        LifecycleCoroutineScope coroutineScope = mCoroutineScope;
        int questionDescriptionImageUrlVisibility = 0;
        String questionDescription = null;
        Boolean questionIsRequired = null;
        String questionDescriptionImageUrl = null;
        int colorsBodyBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsBodyTitleTextColor = 0;
        Boolean questionIsHeading = null;
        Object questionAnswer = null;
        String questionQuestionName = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // With colors null every color stays 0, and the 0x11 block below still passes
                // those zeros to the adapters.
                if (colors != null) {
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Text values are read only when the question bit or a full pass is pending. The
                // image url is read for any 0x1a bit, a scope-only change included, because the
                // image load below needs it.
                if ((dirtyFlags & 0x12L) != 0 && question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.answer
                    questionAnswer = question.getAnswer();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                    // read question.isHeading
                    questionIsHeading = question.isHeading();
                }
                if (question != null) {
                    // read question.descriptionImageUrl
                    questionDescriptionImageUrl = question.getDescriptionImageUrl();
                }

            // Visibility is decided only on question or full passes: a null question leaves the
            // url null and gives GONE, as does an empty url, while any non-empty url gives
            // VISIBLE.
            if((dirtyFlags & 0x12L) != 0) {
                // the description image is only shown when the question has an image url
                if (questionDescriptionImageUrl != null && !questionDescriptionImageUrl.isEmpty()) {
                    dirtyFlags |= 0x40L;
                    questionDescriptionImageUrlVisibility = View.VISIBLE;
                }
                else {
                    dirtyFlags |= 0x20L;
                    questionDescriptionImageUrlVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.icon.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            // The answer is cast to CharSequence, so it must be null or a CharSequence; with a
            // null question every adapter in this block receives null.
            TextViewBindingAdapter.setText(this.inputField, (CharSequence) questionAnswer);
            // The required and heading flags go to the adapter together with the name; with no
            // question both are null.
            BindingAdapter.setHtmlStringIfRequired(this.questionName, questionQuestionName, questionIsRequired, questionIsHeading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on question, scope or full passes and hands over the scope, so a scope set
            // after the question still triggers the load.
            BindingAdapter.loadImageFromUrl(this.icon, questionDescriptionImageUrl, coroutineScope);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.inputField, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.inputField, colorsStrokeColor, colorsBodyBackGroundColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.questionName, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only when the invalidateAll bit is set. The watcher calls
            // answerInverseListener after each text change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, answerInverseListener);
        }
    }
    /**
     * Copies the field's current text into whichever Question is set when it fires; for example,
     * typing abc with question q set calls q.setAnswer with "abc". With no question set, the typed
     * text is dropped.
     */
    public final InverseBindingListener answerInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of question.answer
            String answerValue = null;
            Question question = mQuestion;
            boolean questionJavaLangObjectNull = false;

            answerValue = TextViewBindingAdapter.getTextString(inputField);

            questionJavaLangObjectNull = (question) != (null);
            if (questionJavaLangObjectNull) {

                question.setAnswer(answerValue);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): question
        flag 3 (0x8L): coroutineScope
        flag 4 (0x10L): all bindings (invalidateAll)
        flag 5 (0x20L): descriptionImageUrl == null
        flag 6 (0x40L): descriptionImageUrl != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false and the value is
        // ignored; a value of the wrong type for a known id fails the cast.
        switch (variableId) {
            case 69: setCoroutineScope((LifecycleCoroutineScope) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            case 67: setQuestion((Question) variable); return true;
            default: return false;
        }
    }
}
