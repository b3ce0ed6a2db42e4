// Stand-in for the shrunk name of com.google.android.exoplayer2.ui.PlayerControlView and its
// visibility listener.
package c.e.a.a.q2;

import com.google.android.exoplayer2.ui.PlayerControlView;

public interface n {
    interface d_2 extends PlayerControlView.VisibilityListener {
        void h(int visibility);

        @Override
        default void onVisibilityChange(int visibility) {
            h(visibility);
        }
    }
}
