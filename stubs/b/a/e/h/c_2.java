// Stand-in for the shrunk name of androidx.activity.result.contract.ActivityResultContracts
// .StartActivityForResult: the Intent is started as given, the result comes back whole.
package b.a.e.h;

import android.content.Context;
import android.content.Intent;

import b.a.e.a_2;

public class c_2 {
    public Intent a(Context context, Intent input) {
        return input;
    }

    public a_2 c(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
