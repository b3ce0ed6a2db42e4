// Stand-in for the shrunk name of the Preconditions helper that the database client uses.
package c.e.a.b.a;

public class a_2 {
    public static <T> T d(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
