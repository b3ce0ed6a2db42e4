// Stand-in for the shrunk name of the database client's ValueEventRegistration.
package c.e.c.j.n;

import com.google.firebase.database.ValueEventListener;

public class p0 extends i {
    public final m d;
    public final ValueEventListener e_3;
    public final c.e.c.j.n.x0.k f;

    public p0(m repo, ValueEventListener listener, c.e.c.j.n.x0.k spec) {
        d = repo;
        e_3 = listener;
        f = spec;
    }
}
