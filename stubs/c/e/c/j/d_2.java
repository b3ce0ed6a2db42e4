// Stand-in for the shrunk name of com.google.firebase.database.DatabaseException.
package c.e.c.j;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
