/*
 * The first test walks every field of R.layout and keeps only the layouts the SDK's own mapper
 * resolves. It inflates each one through DataBindingUtil, checks the binding class name, the
 * root-to-binding link and every bound view, then runs one binding pass. The second test inflates
 * the main activity's binding and starts the activity so its NavHostFragment has a controller. It
 * then checks the start destination, the presence of each destination id, three destination
 * labels, and that the country picker is a dialog destination.
 */
package com.sp.shuftipro_sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.sp.shuftipro_sdk.DataBinderMapperImpl;
import com.sp.shuftipro_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of the SDK's data-binding mapper through DataBindingUtil, which finds it through
 * the app's mapper chain (app, wrapper module, SDK), and checks that each gives its own binding class with
 * every view it binds, included layouts too, and survives a first binding pass with no variables set.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLayoutsBindingTest {

    @Test
    public void everySdkLayoutInflatesToItsBindingWithAllItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before create so theme attributes used by the layouts resolve when they
        // are inflated.
        activity.setTheme(R.style.ShuftiProTheme);
        controller.create();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DataBinderMapperImpl sdkMapper = new DataBinderMapperImpl();

        List<String> inflated = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // Data binding tags a layout's root as "layout/<name>_0", and the mapper returns 0 for
            // tags it does not know. That skips plain layouts and the library layouts merged into
            // R.layout.
            if (sdkMapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            // Passing false for attachToParent means the parent only supplies layout params, so
            // each layout is inflated on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), field.getInt(null), parent, false);
            assertNotNull(name, binding);
            // The concrete class is the generated subclass, for example FragmentConsentBinding
            // plus "Impl". bindingClassName derives the expected base name.
            assertEquals(name, bindingClassName(name) + "Impl", binding.getClass().getSimpleName());
            // DataBindingUtil.getBinding reads the binding stored on the root view, so it must be
            // this same instance.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertViewsBound(name, binding);
            // Runs the binding expressions with every variable still at its default (null, 0 or
            // false), so a layout whose expressions fail on unset variables fails here.
            binding.executePendingBindings();
            inflated.add(name);
        }
        // The count pins the number of data-binding layouts in the SDK, so adding or removing one
        // means updating this number.
        assertEquals(64, inflated.size());
    }

    @Test
    public void theHostHasEveryDestinationTheFlowNavigatesToWithTheLabelsTheScreensCompare() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.ShuftiProTheme);
        controller.create();
        ActivityShuftiProMainBinding binding = ActivityShuftiProMainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        // Starting the activity moves the fragment manager forward, so the NavHostFragment
        // declared in the layout has built its NavController and graph before it is looked up.
        controller.start();
        NavController navController = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();

        NavGraph graph = navController.getGraph();
        // The graph's start destination is the consent screen, identified by its label.
        assertEquals("fragment_consent", String.valueOf(navController.getCurrentDestination().getLabel()));
        int[] destinations = {R.id.requirementFragment, R.id.countryFragment, R.id.kybFragment, R.id.phoneFragment,
                R.id.uploadFragment, R.id.videoRecordFragment, R.id.autoCaptureFragment, R.id.riskAssessmentFragment,
                R.id.eDDFragment, R.id.eidvFragment, R.id.persistentIDsFragment, R.id.supportedTypeFragment,
                R.id.OcrFragment, R.id.resultFragment, R.id.loaderFragment, R.id.testIdsFragment};
        for (int id : destinations) {
            assertNotNull(activity.getResources().getResourceEntryName(id), graph.findNode(id));
        }
        // The labels are the strings the screens compare against, so renaming a label in the graph
        // breaks this check.
        assertEquals("fragment_proof_upload", String.valueOf(graph.findNode(R.id.uploadFragment).getLabel()));
        assertEquals("fragment_retry", String.valueOf(graph.findNode(R.id.loaderFragment).getLabel()));
        assertEquals("fragment_ocr", String.valueOf(graph.findNode(R.id.OcrFragment).getLabel()));
        // The country picker is declared as a dialog destination, so navigating to it opens a
        // dialog over the current screen.
        assertTrue(graph.findNode(R.id.countryFragment) instanceof DialogFragmentNavigator.Destination);
    }

    /** fragment_persistent_i_ds -> FragmentPersistentIDsBinding, as the data-binding compiler names it. */
    private static String bindingClassName(String layout) {
        // Each underscore-separated part gets its first letter upper-cased:
        // "fragment_persistent_i_ds" gives Fragment, Persistent, I, Ds, which is
        // "FragmentPersistentIDs" plus "Binding". A leading or doubled underscore yields an empty
        // part, on which charAt(0) throws.
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out + "Binding";
    }

    private static void assertViewsBound(String name, ViewDataBinding binding) throws IllegalAccessException {
        // The loop climbs from the Impl class up to ViewDataBinding. That covers both the view
        // fields of the generated base binding and the extra fields the Impl declares.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only final instance fields are checked. Static members of the generated classes
                // are skipped.
                if (!Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                boolean isView = View.class.isAssignableFrom(field.getType());
                // An included layout appears as a field typed as a binding. Its root must have a
                // parent, meaning it sits inside the host layout, and its own views are checked
                // recursively under the dotted field path.
                boolean isInclude = ViewDataBinding.class.isAssignableFrom(field.getType());
                if (!isView && !isInclude) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                assertNotNull(name + "." + field.getName(), value);
                if (isInclude) {
                    assertTrue(name + "." + field.getName(), ((ViewDataBinding) value).getRoot().getParent() != null);
                    assertViewsBound(name + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
