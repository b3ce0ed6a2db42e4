// Stand-in for the shrunk name of androidx.lifecycle.LifecycleRegistry: follows the owner's real
// lifecycle and adds observers to it.
package b.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class l {
    public g.b_2 b_4;
    private final Lifecycle lifecycle;

    public l(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        b_4 = g.b_2.valueOf(lifecycle.getCurrentState().name());
        lifecycle.addObserver((LifecycleEventObserver) (source, event) ->
                b_4 = g.b_2.valueOf(lifecycle.getCurrentState().name()));
    }

    public void a(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }
}
