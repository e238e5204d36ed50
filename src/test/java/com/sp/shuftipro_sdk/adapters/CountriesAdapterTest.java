/*
 * Fills the adapter with three "<iso>&&<name>" entries, wires it into a laid-out RecyclerView,
 * filters on "AN" and taps a filtered row. The filter matches regardless of case: "Germany" and
 * "Uganda" contain "an" and "United Kingdom" does not, so two rows stay, in their original order.
 * The click callback gets (name, iso), and the test records it as "iso:name".
 */
package com.sp.shuftipro_sdk.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The country list as the country screens fill it: "<iso>&&<name>" entries, a search box, a tap. */
@RunWith(RobolectricTestRunner.class)
public class CountriesAdapterTest {

    @Test
    public void searchKeepsMatchingNamesAndATapReportsNameAndIso() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        CountriesAdapter adapter = new CountriesAdapter(activity,
                Arrays.asList("gb&&United Kingdom", "de&&Germany", "ug&&Uganda"),
                (name, iso) -> picked.add(iso + ":" + name));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1000, 2000));
        activity.setContentView(root);

        adapter.getFilter().filter("AN");
        // The filter runs on its own thread, then publishes on the main thread.
        for (int i = 0; i < 100 && adapter.getItemCount() == 3; i++) {
            Thread.sleep(20);
            // Idling the main looper runs the publish step the filter thread posted. The loop
            // stops as soon as the count leaves 3, or after about 100 × 20 ms = 2 s.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getItemCount());

        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would return null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Row 1 of the filtered list [Germany, Uganda] is Uganda, so the callback must report "ug"
        // and "Uganda".
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("ug:Uganda"), picked);
    }
}
