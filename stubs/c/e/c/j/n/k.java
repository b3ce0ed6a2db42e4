// Stand-in for the shrunk name of the database client's Path.
package c.e.c.j.n;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class k {
    private final List<String> segments = new ArrayList<>();

    public k(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** The path as it stands in a REST URL, each segment encoded. */
    public String a() {
        StringBuilder url = new StringBuilder();
        for (String segment : segments) {
            url.append('/').append(Uri.encode(segment));
        }
        return url.toString();
    }

    @Override
    public String toString() {
        return "/" + TextUtils.join("/", segments);
    }
}
