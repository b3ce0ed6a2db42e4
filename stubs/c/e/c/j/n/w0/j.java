// Stand-in for the shrunk name of the database client's Utilities.
package c.e.c.j.n.w0;

import android.net.Uri;

import c.e.c.j.d_2;
import c.e.c.j.n.k;

public class j {
    public static f c(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            throw new d_2("Invalid Firebase Database url specified: " + url);
        }
        // Query parameters are dropped here, though the library reads a namespace from ns.
        return new f(uri.getScheme() + "://" + uri.getEncodedAuthority(),
                new k(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
