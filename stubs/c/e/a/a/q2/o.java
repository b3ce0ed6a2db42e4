// Stand-in for the shrunk name of com.google.android.exoplayer2.util.Assertions.
package c.e.a.a.q2;

import com.google.android.exoplayer2.util.Assertions;

public class o {
    public static void g(boolean expression) {
        Assertions.checkState(expression);
    }
}
