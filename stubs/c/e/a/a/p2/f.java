// Stand-in for the shrunk name of com.google.android.exoplayer2.trackselection.DefaultTrackSelector.
package c.e.a.a.p2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class f extends DefaultTrackSelector {
    public f(Context context) {
        super(context);
    }
}
