// Stand-in for the shrunk name of com.google.firebase.database.DatabaseReference.
package c.e.c.j;

import c.e.c.j.n.k;
import c.e.c.j.n.m;

public class e extends i {
    public e(m repo, k path) {
        super(repo, path);
    }
}
