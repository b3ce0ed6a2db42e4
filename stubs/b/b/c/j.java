// Stand-in for the shrunk name of androidx.appcompat.app.AppCompatActivity; hands on to it.
package b.b.c;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class j extends AppCompatActivity {
    public final b.a.e.e k_2 = new b.a.e.e(this);
    public final AtomicInteger j_2 = new AtomicInteger();
    private final l delegate = new l(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes known to k_2 are handled here and never reach AppCompatActivity's own result
        // handling.
        if (!k_2.c(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
