package app.profiling;

import android.os.ProfilingManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ProfilingApi {

    public static void requestProfiling(ProfilingManager manager, Executor executor, Consumer consumer) {
        // Requests type 0 with no parameters, tag or cancellation signal. The result reaches
        // consumer on executor.
        manager.requestProfiling(0, null, null, null, executor, consumer);
    }
}
