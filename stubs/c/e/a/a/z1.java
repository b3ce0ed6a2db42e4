// Stand-in for the shrunk name of com.google.android.exoplayer2.SimpleExoPlayer and its Builder;
// each member hands on to the real player.
package c.e.a.a;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public class z1 extends SimpleExoPlayer {
    public z1(b_2 builder) {
        super(new SimpleExoPlayer.Builder(builder.context).setTrackSelector(builder.d));
    }

    public void f(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void e0(boolean reset) {
        stop(reset);
    }

    public void Z(int fromIndex, int toIndex) {
        removeMediaItems(fromIndex, toIndex);
    }

    public void o() {
        seekToDefaultPosition();
    }

    public void U(int index, List<c1> items) {
        List<MediaItem> mediaItems = new ArrayList<>();
        for (c1 item : items) {
            mediaItems.add(item.a);
        }
        addMediaItems(index, mediaItems);
    }

    public void d() {
        prepare();
    }

    public void a() {
        play();
    }

    public void b(long positionMs) {
        seekTo(positionMs);
    }

    public long S() {
        return getCurrentPosition();
    }

    public void i(n1.e listener) {
        addListener(listener);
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
