// Stand-in for the shrunk name of the database client's QuerySpec: a path and its parameters.
package c.e.c.j.n.x0;

import java.util.Collections;
import java.util.Map;

public class k {
    public final c.e.c.j.n.k a;
    private final Map<String, String> params;

    public k(c.e.c.j.n.k path, Map<String, String> params) {
        a = path;
        this.params = params;
    }

    public static k a(c.e.c.j.n.k path) {
        return new k(path, Collections.emptyMap());
    }

    /** Whether the spec loads all the data at its path. */
    public boolean b() {
        return params.isEmpty();
    }
}
