// Stand-in for the shrunk name of com.google.android.exoplayer2.Player and its listener.
package c.e.a.a;

import com.google.android.exoplayer2.Player;

public interface n1 {
    interface e extends Player.Listener {
        void K(int playbackState);

        @Override
        default void onPlaybackStateChanged(int playbackState) {
            K(playbackState);
        }
    }
}
