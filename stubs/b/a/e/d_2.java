// Stand-in for the shrunk name of the launcher that androidx.activity.result.ActivityResultRegistry
// returns: starts the contract's Intent for a result under the key's request code.
package b.a.e;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

public class d_2 extends ActivityResultLauncher<Intent> {
    private final e registry;
    private final String key;
    private final int requestCode;
    private final ActivityResultContracts.StartActivityForResult contract;

    public d_2(e registry, String key, int requestCode, ActivityResultContracts.StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        // Unlike the library's launcher, this one starts the Intent directly, with no check that
        // the key is still registered, so it keeps working after unregister.
        registry.a.startActivityForResult(contract.createIntent(registry.a, input), requestCode,
                options == null ? null : options.toBundle());
    }

    @Override
    public void unregister() {
        registry.b(key);
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return contract;
    }
}
