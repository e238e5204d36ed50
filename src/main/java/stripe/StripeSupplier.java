/*
 * Function0 wrapper that lets a StripeAndroidPlugin's a() be passed wherever a no-argument Kotlin
 * function is expected. Each invoke calls it again and returns the result.
 */
package stripe;

import com.flutter.stripe.StripeAndroidPlugin;

import kotlin.jvm.functions.Function0;

public final class StripeSupplier implements Function0 {
    public final int $kind;
    public final StripeAndroidPlugin plugin;

    public StripeSupplier(StripeAndroidPlugin stripeAndroidPlugin, int kind) {
        this.$kind = kind;
        this.plugin = stripeAndroidPlugin;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values outside 0 to 6, calls the same plugin method, so kind does
        // not change what invoke returns.
        switch (this.$kind) {
            case 0:
                return this.plugin.a();
            case 1:
                return this.plugin.a();
            case 2:
                return this.plugin.a();
            case 3:
                return this.plugin.a();
            case 4:
                return this.plugin.a();
            case 5:
                return this.plugin.a();
            case 6:
                return this.plugin.a();
            default:
                return this.plugin.a();
        }
    }
}
