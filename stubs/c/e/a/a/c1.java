// Stand-in for the shrunk name of com.google.android.exoplayer2.MediaItem: holds the real one.
package c.e.a.a;

import com.google.android.exoplayer2.MediaItem;

public class c1 {
    public final MediaItem a;

    private c1(MediaItem mediaItem) {
        a = mediaItem;
    }

    public static c1 b(String uri) {
        return new c1(MediaItem.fromUri(uri));
    }
}
