/*
 * Adapts a stored object to Comparator, with mode choosing the delegate. Modes 0 and 1 invoke a
 * MultiCaseFunction, and any mode above 2 or below 0 invokes an h; both paths take the returned
 * Number's intValue as the ordering. Mode 2 casts both arguments to SessionConfig.OutputConfig and
 * returns SurfaceSorter.a's result.
 */
package util.compare;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import com.stripe.android.core.model.CountryUtils;
import com.stripe.android.financialconnections.features.networkinglinksignup.h;
import com.stripe.android.paymentsheet.forms.PlaceholderHelper;

import java.util.Comparator;

import unnamed.MultiCaseFunction;

public final class ComparatorAdapter implements Comparator {
    public final Object comparator;
    public final int mode;

    public ComparatorAdapter(int i, Object obj) {
        this.mode = i;
        this.comparator = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Object obj3 = this.comparator;
        switch (this.mode) {
            case 0:
                CountryUtils countryUtils = CountryUtils.a;
                // intValue drops any fraction, so a function result of 0.5 becomes 0 and the two
                // items compare as equal.
                return ((Number) ((MultiCaseFunction) obj3).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((MultiCaseFunction) obj3).invoke(obj, obj2)).intValue();
            case 2:
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                return SurfaceSorter.a((SurfaceSorter) obj3, outputConfig, outputConfig2);
            default:
                PlaceholderHelper placeholderHelper = PlaceholderHelper.a;
                return ((Number) ((h) obj3).invoke(obj, obj2)).intValue();
        }
    }
}
