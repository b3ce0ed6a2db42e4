// Stand-in for the shrunk name of com.google.firebase.database.FirebaseDatabase.
package c.e.c.j;

import c.e.c.j.n.m;

public class f {
    /** The database's root URL. */
    public final String a;
    public final c.e.c.e b;
    public m c;

    f(String repoInfo, c.e.c.e app) {
        a = repoInfo;
        b = app;
    }
}
