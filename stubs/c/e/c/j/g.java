// Stand-in for the shrunk name of the database component of the app: one database per root URL.
package c.e.c.j;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final c.e.c.e app;
    private final Map<String, f> instances = new HashMap<>();

    public g(c.e.c.e app) {
        this.app = app;
    }

    public synchronized f a(String repoInfo) {
        f database = instances.get(repoInfo);
        if (database == null) {
            database = new f(repoInfo, app);
            instances.put(repoInfo, database);
        }
        return database;
    }
}
