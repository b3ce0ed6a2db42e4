// Stand-in for the shrunk name of the database client's ParsedUrl: root URL and path.
package c.e.c.j.n.w0;

import c.e.c.j.n.k;

public class f {
    public final String a;
    public final k b;

    f(String root, k path) {
        a = root;
        b = path;
    }
}
