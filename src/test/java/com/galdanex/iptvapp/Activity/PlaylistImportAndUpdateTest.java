/*
 * Robolectric tests for importing a playlist by link or by picked file, and for the update check.
 * A loopback HttpServer plays the remote side: it serves whatever body holds at request time and
 * records each request path. The update test points c.e.c.e.b().f.c_4 at that server, and stop
 * puts the value back and shuts the server down.
 */
package com.galdanex.iptvapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.galdanex.iptvapp.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaylistImportAndUpdateTest {
    /**
     * One header line and one channel, duration -1, named News, with its stream URL. Both import
     * tests expect that URL to be stored.
     */
    private static final String M3U = "#EXTM3U\n#EXTINF:-1,News\nhttp://tv/news.m3u8\n";
    /**
     * The activity is built and set up once per test instance, before any test body runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The value of c.e.c.e.b().f.c_4 when this instance is built, kept so stop can restore it.
     */
    private final String databaseUrl = c.e.c.e.b().f.c_4;
    private HttpServer server;
    /**
     * Volatile, because the server thread reads it while the test thread may replace it, as the
     * update test does between launches.
     */
    private volatile String body;

    private String serve(String content) throws IOException {
        body = content;
        // Port 0 lets the system choose a free port. The returned base URL uses the port the
        // server actually got.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // The path is recorded after the response is closed, so the client can see the body
            // slightly before the path shows up in requests.
            requests.add(exchange.getRequestURI().getPath());
        });
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        c.e.c.e.b().f.c_4 = databaseUrl;
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Opens the popup with the floting button, then calls the popup's item listener directly with
     * the chosen menu item.
     */
    private void choose(int popupItem) {
        activity.floting.performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(popupItem));
    }

    @Test
    public void linkImportRefusesEmptyLinkThenStoresAndShowsChannels() throws Exception {
        String link = serve(M3U) + "/list.m3u";
        choose(R.id.m3u_url);
        activity.submitButton.performClick();
        assertEquals("input m3u Playlist link", activity.linkLayout.getError().toString());
        assertTrue(activity.linkDialog.isShowing());
        activity.linkInput.setText(link);
        activity.submitButton.performClick();
        // The load runs on a background thread, so the test polls rather than idling once.
        MainActivityTest.waitFor(() -> MainActivity.channelAdapter.getItemCount() == 1);
        assertEquals("http://tv/news.m3u8", MainActivity.database.channelDao().getAll().get(0).url);
        choose(R.id.m3u_url);
        activity.noButton.performClick();
        assertFalse(activity.linkDialog.isShowing());
    }

    @Test
    public void fileImportAsksPermissionThenParsesThePickedFile() throws Exception {
        File m3u = File.createTempFile("list", ".m3u");
        Files.write(m3u.toPath(), M3U.getBytes(StandardCharsets.UTF_8));
        ShadowActivity shadow = shadowOf(activity);
        choose(R.id.m3u_file);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Drains any activity start from before the permission answer, so the next check sees only
        // starts caused by the denial.
        shadow.getNextStartedActivityForResult();
        activity.onRequestPermissionsResult(0, MainActivity.storagePermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivityForResult());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, MainActivity.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(MainActivity.database.channelDao().getAll().isEmpty());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(m3u)));
        assertEquals(1, MainActivity.channelAdapter.getItemCount());
        assertEquals("http://tv/news.m3u8", MainActivity.database.channelDao().getAll().get(0).url);
        // The old player is released, so only the new one listens for volume changes.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("android.media.VOLUME_CHANGED_ACTION")).size());
        // A content URI cannot be opened as a plain file, so its stream is registered with the
        // shadow ContentResolver instead. Its text has news replaced by sport to tell the two rows
        // apart.
        Uri cloud = Uri.parse("content://cloud.docs/list.m3u");
        shadowOf(activity.getContentResolver()).registerInputStream(cloud, new ByteArrayInputStream(M3U.replace("news", "sport").getBytes(StandardCharsets.UTF_8)));
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(cloud));
        assertEquals("http://tv/sport.m3u8", MainActivity.database.channelDao().getAll().get(1).url);
    }

    @Test
    public void updateDialogOnlyForANewerVersionCodeAndItOpensTheStorePage() throws Exception {
        c.e.c.e.b().f.c_4 = serve("2");
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The node is read through the server as this path.
        assertEquals("/iptv app update.json", requests.get(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=com.galdanex.iptvapp"), shadowOf(started).getNextStartedActivity().getData());

        ShadowAlertDialog.reset();
        // The server now answers 1 for the next activity's request.
        body = "1";
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.waitFor(() -> requests.size() == 2);
        // After the second request, a short wait and an idle give the listener time to post a
        // dialog if it were going to, so the null check is meaningful.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
