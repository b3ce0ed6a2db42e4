// Stand-in for the shrunk name of com.google.firebase.database.Query.
package c.e.c.j;

import c.e.c.j.n.k;
import c.e.c.j.n.m;
import c.e.c.j.n.w;

import java.util.Collections;
import java.util.Map;

public class i {
    public final m a;
    public final k b;
    /** The query's parameters; a plain reference has none and loads all data. */
    public final Map<String, String> c_4 = Collections.emptyMap();

    public i(m repo, k path) {
        a = repo;
        b = path;
    }

    /** Takes the client offline: no listener fires after it. */
    public static void a() {
        w.b();
    }
}
