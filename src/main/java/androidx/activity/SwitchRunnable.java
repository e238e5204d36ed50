/*
 * Bundles six unrelated deferred calls into one Runnable. A constructor stores a target, an int
 * index, an argument object and a kind, and run() later casts target and argument to the types
 * that kind expects and makes the call. Callers must pair kind with matching object types, since a
 * mismatch fails with ClassCastException only when run() executes.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.adapters.SliderAdapter;
import com.sp.shuftipro_sdk.utilities.CameraModeSelector;

import java.io.Serializable;

// kind selects which deferred action run() performs
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 4 select a specific case; any other value falls to the default case.
     */
    public final int kind;
    public final int index;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, int index, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int index = this.index;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                int ignoredForResult = ComponentActivity$activityResultRegistry$1.j;
                ((ComponentActivity$activityResultRegistry$1) target).a(index, ((ActivityResultContract.SynchronousResult) argument).a);
                return;
            case 1:
                int ignoredForException = ComponentActivity$activityResultRegistry$1.j;
                ((ComponentActivity$activityResultRegistry$1) target).b(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument));
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                // Passes the dispatcher's a and b fields plus the stored index to the listener.
                int dispatcherIndex = eventDispatcher.a;
                ((DrmSessionEventListener) argument).O(dispatcherIndex, eventDispatcher.b, index);
                return;
            case 3:
                ((DeviceProfileWriter) target).b.a(index, (Serializable) argument);
                return;
            case 4:
                SliderAdapter.bindHolderPosition((SliderAdapter.ViewHolder) target, (SliderAdapter) argument, index);
                return;
            // Any kind outside 0 to 4 ends up here, so the target must be a RecyclerView.
            default:
                CameraModeSelector.finishCentering((RecyclerView) target, (LinearLayoutManager) argument, index);
                return;
        }
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order of index and
     * argument differs.
     */
    public SwitchRunnable(Object target, Object argument, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }
}
