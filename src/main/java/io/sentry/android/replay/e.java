/*
 * Declares an empty final class with no fields or methods.
 */
package io.sentry.android.replay;

public final class e {}
