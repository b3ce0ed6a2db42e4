// Stand-in for the shrunk name of androidx.activity.result.ActivityResultRegistry: request codes by
// key, the callbacks of started owners, and results kept until their callback is registered.
package b.a.e;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

public class e {
    public final Activity a;
    public final Map<String, c_2> d = new HashMap<>();
    private final Map<String, Integer> requestCodes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, ActivityResultCallback<ActivityResult>> callbacks = new HashMap<>();
    private final Map<String, ActivityResultContracts.StartActivityForResult> contracts = new HashMap<>();
    private final Map<String, ActivityResult> pendingResults = new HashMap<>();

    public e(Activity activity) {
        a = activity;
    }

    public int d(String key) {
        Integer requestCode = requestCodes.get(key);
        if (requestCode == null) {
            // Codes here count up from 0x100 in order of first use, so the first key gets 0x100
            // and the second 0x101; the library picks random codes instead.
            requestCode = 0x100 + requestCodes.size();
            requestCodes.put(key, requestCode);
            keys.put(requestCode, key);
        }
        return requestCode;
    }

    public void a(String key, ActivityResultCallback<ActivityResult> callback, ActivityResultContracts.StartActivityForResult contract) {
        callbacks.put(key, callback);
        contracts.put(key, contract);
        ActivityResult pending = pendingResults.remove(key);
        if (pending != null) {
            callback.onActivityResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
    }

    public void b(String key) {
        // Only the callback is dropped here; the library's unregister also forgets the key's
        // request code and its pending results, so in this stub a later result for the key is
        // still kept.
        callbacks.remove(key);
    }

    /** Returns false when the request code is not one of this registry's. */
    public boolean c(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        ActivityResultCallback<ActivityResult> callback = callbacks.get(key);
        if (callback == null) {
            pendingResults.put(key, new ActivityResult(resultCode, data));
        } else {
            callback.onActivityResult(contracts.get(key).parseResult(resultCode, data));
        }
        return true;
    }

    public static class c_2 {
        public final Lifecycle a;
        public final java.util.List<androidx.lifecycle.LifecycleEventObserver> b = new java.util.ArrayList<>();

        public c_2(Lifecycle lifecycle) {
            a = lifecycle;
        }
    }
}
