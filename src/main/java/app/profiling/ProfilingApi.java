package app.profiling;

import android.os.ProfilingManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ProfilingApi {

    public static void requestProfiling(ProfilingManager manager, Executor executor, Consumer consumer) {
        // Requests a Java heap dump with no parameters, tag or cancellation signal. The result
        // reaches consumer on executor.
        manager.requestProfiling(ProfilingManager.PROFILING_TYPE_JAVA_HEAP_DUMP, null, null, null, executor, consumer);
    }
}
