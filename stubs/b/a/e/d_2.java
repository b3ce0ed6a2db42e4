// Stand-in for the shrunk name of the launcher that androidx.activity.result.ActivityResultRegistry
// returns: starts the contract's Intent for a result under the key's request code.
package b.a.e;

import android.content.Intent;
import android.os.Bundle;

public class d_2 extends c_2<Intent> {
    private final e registry;
    private final int requestCode;
    private final b.a.e.h.c_2 contract;

    public d_2(e registry, String key, int requestCode, b.a.e.h.c_2 contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void a(Intent input, Bundle options) {
        registry.a.startActivityForResult(contract.a(registry.a, input), requestCode, options);
    }
}
