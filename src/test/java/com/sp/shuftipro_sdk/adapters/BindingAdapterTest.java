/*
 * Checks the binding adapters that decide what a screen shows: phrase text from translations,
 * which result layout is visible for a status, and the header's service title and step count. Each
 * test builds plain views on the application context and reads back their text or visibility.
 */
package com.sp.shuftipro_sdk.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The rules of the binding adapters that decide what a screen shows. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void phraseTextComesFromTheTranslationsAndTheTextStaysWithoutOne() {
        ArrayList<Translations> translations = new ArrayList<>();
        // Translation with phrase id 181 and no service key.
        translations.add(new Translations("181", "Weiter", null));
        TextView button = new TextView(context);
        button.setText("Continue");

        // Id 7405 has no translation, so the text set before stays.
        BindingAdapter.setPhraseText(button, "7405", translations);
        assertEquals("Continue", button.getText().toString());
        BindingAdapter.setPhraseText(button, "181", translations);
        assertEquals("Weiter", button.getText().toString());
    }

    @Test
    public void resultShowsOnlyThePartOfTheStatusAndLeavesOtherLayoutsAlone() {
        View verified = part(R.id.sp_result_verified);
        View declined = part(R.id.sp_result_declined);
        View pending = part(R.id.sp_result_pending);
        // A view without one of the three result ids stands for any other layout, which setResult
        // must leave visible.
        View content = part(View.NO_ID);

        for (View view : new View[] {verified, declined, pending, content}) {
            BindingAdapter.setResult(view, "verification.declined");
        }
        assertEquals(View.GONE, verified.getVisibility());
        assertEquals(View.VISIBLE, declined.getVisibility());
        assertEquals(View.GONE, pending.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());

        // The untouched content view is left out of this round; only the result parts switch.
        for (View view : new View[] {verified, declined, pending}) {
            BindingAdapter.setResult(view, "request.pending");
        }
        assertEquals(View.GONE, declined.getVisibility());
        assertEquals(View.VISIBLE, pending.getVisibility());
    }

    @Test
    public void headerShowsTheTranslatedServiceAndTheStepsDoneOutOfAll() {
        ArrayList<Translations> translations = new ArrayList<>();
        // The third argument is the service key that setPhraseForHeader matches against.
        translations.add(new Translations("14", "Dokument", "document"));
        ArrayList<String> services = new ArrayList<>();
        services.add("face");
        services.add("document");
        services.add("address");
        TextView title = new TextView(context);
        TextView step = new TextView(context);

        BindingAdapter.setPhraseForHeader(title, "document", translations);
        assertEquals("Dokument", title.getText().toString());
        // No translation carries this key, so the header falls back to the key with the underscore
        // turned into a space and each word capitalised.
        BindingAdapter.setPhraseForHeader(title, "document_two", translations);
        assertEquals("Document Two", title.getText().toString());
        // Step 2 of the three listed services prints as 2/3.
        BindingAdapter.setStepValue(step, 2, services, translations);
        assertEquals("Step 2/3", step.getText().toString());
    }

    /**
     * A bare view with the given id, since setResult picks what to show by the view's id.
     */
    private View part(int id) {
        View view = new View(context);
        view.setId(id);
        return view;
    }
}
