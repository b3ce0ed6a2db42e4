// Stand-in for the shrunk name of the database client's Validation.
package c.e.c.j.n.w0;

import c.e.c.j.d_2;

public class k {
    public static void b(String path) {
        if (!path.matches("[^.#$\\[\\]]*")) {
            throw new d_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
