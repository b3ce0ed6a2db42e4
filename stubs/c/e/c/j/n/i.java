// Stand-in for the shrunk name of the database client's EventRegistration.
package c.e.c.j.n;

public abstract class i {
    public t0 b;
    public boolean c_4;

    /** Whether the registration was removed; nothing removes one here. */
    public boolean g() {
        return false;
    }
}
