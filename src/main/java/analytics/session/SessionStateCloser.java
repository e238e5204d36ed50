/*
 * Acts as a close hook for saved analytics state. It reads the Session stored under a fixed key
 * through the handle's b method and, when that session is an Owner, resets the shared static flag
 * SessionSavedStateHandler.b to false. A missing (null) session changes nothing.
 */
package analytics.session;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.analytics.Session;
import com.stripe.android.analytics.SessionSavedStateHandler;

import kotlin.NoWhenBranchMatchedException;

public final class SessionStateCloser implements AutoCloseable {
    public final SavedStateHandle handle;

    public SessionStateCloser(SavedStateHandle savedStateHandle) {
        this.handle = savedStateHandle;
    }

    @Override
    public final void close() {
        SessionSavedStateHandler sessionSavedStateHandler = SessionSavedStateHandler.a;
        sessionSavedStateHandler.getClass();
        Session session = (Session) this.handle.b("STRIPE_ANALYTICS_LOCAL_SESSION");
        if (session == null) {
            return;
        }
        if (session instanceof Session.Owner) {
            SessionSavedStateHandler.b = false;
        } else {
            // An Observer session leaves the flag as it is, and any other Session subtype throws
            // NoWhenBranchMatchedException.
            if (!(session instanceof Session.Observer)) {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
