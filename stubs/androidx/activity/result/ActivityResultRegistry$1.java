// Stand-in for the lifecycle observer that androidx.activity's registry makes for each key (the
// library's own anonymous class of this name): the callback is live from ON_START to ON_STOP.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class ActivityResultRegistry$1 implements LifecycleEventObserver {
    private final b.a.e.e registry;
    private final String key;
    private final ActivityResultCallback<ActivityResult> callback;
    private final ActivityResultContracts.StartActivityForResult contract;

    public ActivityResultRegistry$1(b.a.e.e registry, String key, ActivityResultCallback<ActivityResult> callback,
                                    ActivityResultContracts.StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.a(key, callback, contract);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.b(key);
        }
    }
}
