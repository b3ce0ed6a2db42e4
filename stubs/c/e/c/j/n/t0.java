// Stand-in for the shrunk name of the database client's store of live event registrations.
package c.e.c.j.n;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class t0 {
    public static final t0 a = new t0();
    public final Map<i, List<i>> b = new HashMap<>();
}
