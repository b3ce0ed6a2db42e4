// Stand-in for the shrunk name of androidx.activity.result.ActivityResult.
package b.a.e;

import android.content.Intent;

public class a_2 {
    public final int d;
    public final Intent e;

    public a_2(int resultCode, Intent data) {
        d = resultCode;
        e = data;
    }
}
