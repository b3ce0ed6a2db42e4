// Stand-in for the shrunk name of androidx.room.RoomDatabase.Builder; hands on to it.
package b.r.j;

import androidx.room.RoomDatabase;

public class a_2<T extends RoomDatabase> {
    public boolean f;
    public boolean h = true;
    public boolean i;
    private final RoomDatabase.Builder<T> builder;

    public a_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public T a() {
        if (f) {
            builder.allowMainThreadQueries();
        }
        // h starts true; setting it false makes build fall back to destructive migration.
        if (!h) {
            builder.fallbackToDestructiveMigration();
        }
        if (i) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
