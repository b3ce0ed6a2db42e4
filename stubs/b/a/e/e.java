// Stand-in for the shrunk name of androidx.activity.result.ActivityResultRegistry: request codes by
// key, the callbacks of started owners, and results kept until their callback is registered.
package b.a.e;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class e {
    public final Activity a;
    public final Map<String, c_2> d = new HashMap<>();
    private final Map<String, Integer> requestCodes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, b_2> callbacks = new HashMap<>();
    private final Map<String, b.a.e.h.c_2> contracts = new HashMap<>();
    private final Map<String, a_2> pendingResults = new HashMap<>();

    public e(Activity activity) {
        a = activity;
    }

    public int d(String key) {
        Integer requestCode = requestCodes.get(key);
        if (requestCode == null) {
            requestCode = 0x100 + requestCodes.size();
            requestCodes.put(key, requestCode);
            keys.put(requestCode, key);
        }
        return requestCode;
    }

    public void a(String key, b_2 callback, b.a.e.h.c_2 contract) {
        callbacks.put(key, callback);
        contracts.put(key, contract);
        a_2 pending = pendingResults.remove(key);
        if (pending != null) {
            callback.a(contract.c(pending.d, pending.e));
        }
    }

    public void b(String key) {
        callbacks.remove(key);
    }

    /** Returns false when the request code is not one of this registry's. */
    public boolean c(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        b_2 callback = callbacks.get(key);
        if (callback == null) {
            pendingResults.put(key, new a_2(resultCode, data));
        } else {
            callback.a(contracts.get(key).c(resultCode, data));
        }
        return true;
    }

    public static class c_2 {
        public final b.o.l a;
        public final java.util.List<androidx.lifecycle.LifecycleEventObserver> b = new java.util.ArrayList<>();

        public c_2(b.o.l lifecycle) {
            a = lifecycle;
        }
    }
}
