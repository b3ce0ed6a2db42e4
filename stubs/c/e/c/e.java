// Stand-in for the shrunk name of com.google.firebase.FirebaseApp, the default app of the process.
// Its options are read from the string resources firebase_database_url and project_id.
package c.e.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static e instance;
    public final Options f;
    public final Components g = new Components();

    private e(Context context) {
        f = new Options();
        f.c_4 = string(context, "firebase_database_url");
        f.g = string(context, "project_id");
        g.components.put(c.e.c.j.g.class, new c.e.c.j.g(this));
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static synchronized e b() {
        if (instance == null) {
            try {
                instance = new e((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", ex);
            }
        }
        return instance;
    }

    /** Checks that the app is not deleted; nothing deletes the default app here. */
    public void a() {
    }

    public static class Options {
        public String c_4;
        public String g;
    }

    public static class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
