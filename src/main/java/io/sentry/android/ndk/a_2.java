/*
 * Runnable that applies one change to an NdkScopeObserver, chosen by mode: 0 treats the payload as
 * a Breadcrumb, and any other mode treats it as a User. A breadcrumb becomes six strings passed to
 * b.e. A user leads to b.f when null, otherwise to b.g with four of its fields.
 */
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.DateUtils;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.protocol.User;

import java.util.Locale;
import java.util.Map;

public final class a_2 implements Runnable {
  public final int X;
  public final NdkScopeObserver Y;
  public final Object Z;

  public a_2(final NdkScopeObserver scopeObserver, final Object payload, final int mode) {
    this.X = mode;
    this.Y = scopeObserver;
    this.Z = payload;
  }

  @Override
  public final void run() {
    switch (this.X) {
      case 0: {
        // forwards a breadcrumb to the native scope
        final NdkScopeObserver ndkScopeObserver = this.Y;
        final Breadcrumb breadcrumb = (Breadcrumb) this.Z;

        final SentryOptions options = ndkScopeObserver.a;

        String levelName = null;
        String categoryName = null;
        String message = null;
        String type = null;
        String timestamp = null;
        String data = null;

        // A null level stays null. Otherwise the enum name is lower-cased with Locale.ROOT, so
        // ERROR becomes "error" whatever the device locale is.
        SentryLevel level = breadcrumb.R1;
        if (level != null) {
          levelName = level.name().toLowerCase(Locale.ROOT);
        }
        categoryName = breadcrumb.Z;
        message = breadcrumb.P1;
        type = breadcrumb.N1;
        timestamp = DateUtils.getTimestamp(breadcrumb.a());
        try {
          Map<String, Object> someData = breadcrumb.O1;
          // Empty data stays null and is not serialized. If serialization throws, the error is
          // logged, data stays null and the breadcrumb is still forwarded.
          if (!someData.isEmpty()) {
            data = options.getSerializer().e(someData);
          }
        } catch (Throwable e) {
          options.getLogger().a(io.sentry.SentryLevel.ERROR, e, "Breadcrumb data is not serializable.");
        }
        ndkScopeObserver.b.e(levelName, categoryName, message, type, timestamp, data);
        return;
      }
      default: {
        // sets or clears the user on the native scope
        final NdkScopeObserver ndkScopeObserver = this.Y;
        final User user = (User) this.Z;
        if (user == null) {
          ndkScopeObserver.b.f();
        } else {
          ndkScopeObserver.b.g(user.Y, user.X, user.O1, user.Z);
        }
        return;
      }
    }
  }
}
