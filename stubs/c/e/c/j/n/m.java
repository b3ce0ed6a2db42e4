// Stand-in for the shrunk name of the database client's Repo. It reads a node through the
// database's REST form, GET <root URL>/<path>.json, on its own thread, and hands the value to the
// registration's listener on the main thread, or the failure to its onCancelled.
package c.e.c.j.n;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m {
    private final String url;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    volatile boolean offline;

    m(String url) {
        this.url = url;
    }

    public void l(Runnable task) {
        thread.execute(task);
    }

    public void a(p0 registration) {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(url + registration.f.a.a() + ".json").openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            Object value = new JSONTokener(body.toString()).nextValue();
            post(() -> registration.e_3.onDataChange(new DataSnapshot(value == JSONObject.NULL ? null : value)));
        } catch (IOException | JSONException ex) {
            post(() -> registration.e_3.onCancelled(new DatabaseError(ex.toString())));
        }
    }

    private void post(Runnable delivery) {
        mainHandler.post(() -> {
            if (!offline) {
                delivery.run();
            }
        });
    }
}
