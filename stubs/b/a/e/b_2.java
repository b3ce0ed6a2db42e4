// Stand-in for the shrunk name of androidx.activity.result.ActivityResultCallback.
package b.a.e;

public interface b_2<O> {
    void a(O result);
}
