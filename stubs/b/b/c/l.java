// Stand-in for the shrunk name of androidx.appcompat.app.AppCompatDelegate: the default night mode
// and the live delegates it is applied to, each handing on to its activity's real delegate.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class l {
    public static int d = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    public static final Object f = new Object();
    public static final List<WeakReference<l>> e_3 = new ArrayList<>();
    private final AppCompatActivity activity;

    public l(AppCompatActivity activity) {
        this.activity = activity;
        synchronized (f) {
            e_3.add(new WeakReference<>(this));
        }
    }

    public void d() {
        activity.getDelegate().setLocalNightMode(d);
    }
}
