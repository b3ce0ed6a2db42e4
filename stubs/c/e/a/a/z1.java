// Stand-in for the shrunk name of com.google.android.exoplayer2.SimpleExoPlayer and its Builder,
// whose fields MainActivity sets directly; the player is built from the real Builder.
package c.e.a.a;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class z1 extends SimpleExoPlayer {
    public z1(b_2 builder) {
        super(new SimpleExoPlayer.Builder(builder.context).setTrackSelector(builder.d));
    }

    public static class b_2 {
        private final Context context;
        public TrackSelector d;
        public boolean q_2;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
