// Stand-in for Flutter's ViewUtils (the Flutter embedding is not served): the view visitor type that the
// app's helpers implement.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public interface ViewVisitor {
        /** Whether the visited view is the one looked for. */
        boolean run(View view);
    }
}
