// Stand-in for the shrunk name of the database client's RepoManager.
package c.e.c.j.n;

import java.util.ArrayList;
import java.util.List;

public class w {
    private static final List<m> repos = new ArrayList<>();

    public static synchronized m a(c.e.c.e config, String repoInfo, c.e.c.j.f database) {
        m repo = new m(repoInfo);
        repos.add(repo);
        return repo;
    }

    /** Takes every repo offline. */
    public static synchronized void b() {
        for (m repo : repos) {
            repo.offline = true;
        }
    }
}
