// Stand-in for the shrunk name of the task that adds a query's event registration on its repo.
package c.e.c.j;

import c.e.c.j.n.p0;

public class h implements Runnable {
    private final i query;
    private final p0 registration;

    public h(i query, p0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}
