package io.sentry.android.replay;

public final class R {
  public static final class id {
    /**
     * This is a build-generated resource id, so change the resource rather than this number.
     */
    public static final int sentry_privacy = 2131362733;
  }
}
