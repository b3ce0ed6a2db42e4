/*
 * Robolectric tests that drive MainActivity through an ActivityController and read its static
 * fields (database, player, channelRecycler, channelAdapter) directly. launch stores the given
 * channel rows and reloads the grid. cell forces a layout so that view holders exist. waitFor
 * polls the main looper until work from background threads has arrived. Each test then clicks
 * views and checks visibility, playback state or the stored rows.
 */
package com.galdanex.iptvapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.galdanex.iptvapp.DB.FaveriteDB;
import com.galdanex.iptvapp.R;
import com.galdanex.iptvapp.TrackSelectionDialog;
import com.galdanex.iptvapp.adapter.ChannelAdapter;
import com.galdanex.iptvapp.adapter.FavoriteAdapter;
import com.galdanex.iptvapp.model.Favorite;
import com.galdanex.iptvapp.parser.PlaylistItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One controller per test instance; launch, select and rotate all act on this same activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    /**
     * Rows are inserted after setup and followed by reloadChannels, so the grid shows exactly the
     * given URLs. Idling the looper lets posted UI updates run before the test asserts.
     */
    private MainActivity launch(String... channelUrls) {
        MainActivity activity = controller.setup().get();
        for (String url : channelUrls) {
            PlaylistItem channel = new PlaylistItem();
            channel.name = "Channel " + url;
            channel.url = url;
            MainActivity.database.channelDao().insert(channel);
        }
        activity.reloadChannels();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 400 times, 25 ms apart, for about 10 s in all. Between polls it idles the main
     * looper so posted callbacks run, then it asserts, so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Without a real screen the grid is never laid out, so it is measured and laid out at 1000 by
     * 1000 to create holders. The requested position must fit in that area.
     */
    static View cell(int position) {
        RecyclerView grid = MainActivity.channelRecycler;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The URI of the player's current media item, that is the URL last passed to startPlayback.
     */
    private static String playing() {
        return MainActivity.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * Picks a spinner entry and advances the looper 100 ms so the selection callback swaps the
     * grid's adapter.
     */
    private void select(int category) {
        controller.get().categorySpinner.setSelection(category);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void startShowsNotFoundPlayerAndBottomBarWhenNoChannelsAreStored() {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.channel_rv).getVisibility());
        assertNotNull(activity.playerView.getPlayer());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigationView).getVisibility());
    }

    @Test
    public void tapPlaysChannelAndControlsSeekAndPause() {
        // The file URL does not exist. The test only checks the player's state, not whether the
        // media actually plays.
        MainActivity activity = launch("file:///missing/live.m3u8");
        assertEquals(View.VISIBLE, MainActivity.channelRecycler.getVisibility());
        cell(0).performClick();
        assertEquals("file:///missing/live.m3u8", playing());
        assertTrue(MainActivity.player.getPlayWhenReady());
        // The search hint carries the channel count, one here.
        assertEquals("Total-1", activity.searchView.getQueryHint().toString());
        activity.forwardButton.performClick();
        // One forward press moves the position to 10000 ms, and two rewinds bring it back to 0.
        assertEquals(10000, MainActivity.player.getCurrentPosition());
        activity.rewindButton.performClick();
        activity.rewindButton.performClick();
        assertEquals(0, MainActivity.player.getCurrentPosition());
        activity.findViewById(R.id.exo_pause).performClick();
        assertFalse(MainActivity.player.getPlayWhenReady());
        activity.findViewById(R.id.exo_play).performClick();
        assertTrue(MainActivity.player.getPlayWhenReady());
        // Pausing the activity through the controller also stops playback.
        controller.pause();
        assertFalse(MainActivity.player.getPlayWhenReady());
    }

    @Test
    public void fullscreenControlAndSwitchHideAndShowTheChrome() {
        MainActivity activity = launch();
        activity.startPlayback("file:///missing/live.m3u8");
        activity.playerView.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, MainActivity.toolbarLayout.getVisibility());
        assertEquals(View.GONE, activity.bottomAppBar.getVisibility());
        // The rotation is delivered as a configuration change so the second press sees landscape.
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        activity.playerView.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, MainActivity.toolbarLayout.getVisibility());
        assertEquals(400, activity.playerContainer.getLayoutParams().height);
        activity.fullScreen.setChecked(true);
        assertEquals(View.GONE, activity.playerContainer.getVisibility());
        activity.fullScreen.setChecked(false);
        assertEquals(View.VISIBLE, activity.playerContainer.getVisibility());
    }

    /**
     * Copies the current configuration, changes only the orientation, and hands it to the
     * controller as a device rotation would.
     */
    private void rotate(int orientation) {
        Configuration configuration = new Configuration(controller.get().getResources().getConfiguration());
        configuration.orientation = orientation;
        controller.configurationChange(configuration);
    }

    @Test
    public void trackDialogOpensAgainOnceDismissed() throws Exception {
        // A short WAV file on disk gives the player a real audio track to map, so hasContent can
        // become true.
        File wav = File.createTempFile("tone", ".wav");
        ByteBuffer header = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16000);
        Files.write(wav.toPath(), header.array());
        MainActivity activity = launch();
        activity.startPlayback(wav.toURI().toString());
        // Tracks are mapped on the player's own threads, so the test polls instead of idling once.
        waitFor(() -> TrackSelectionDialog.hasContent(activity.trackSelector));
        for (int open = 0; open < 2; open++) {
            activity.trackButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.trackDialogOpen);
            ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.trackDialogOpen);
        }
    }

    @Test
    public void longPressStoresFavoriteThatCategoryOneShowsAndPlays() {
        // The nanoTime suffix makes the URL unique, so the loop below finds this test's row even
        // when other favorites are already stored.
        String url = "file:///missing/favorite-" + System.nanoTime() + ".m3u8";
        launch(url);
        assertTrue(cell(0).performLongClick());
        boolean stored = false;
        for (Favorite favorite : FaveriteDB.getInstance(RuntimeEnvironment.getApplication()).favoriteDao().getAll()) {
            stored |= url.equals(favorite.url);
        }
        assertTrue(stored);
        select(1);
        FavoriteAdapter favorites = (FavoriteAdapter) MainActivity.channelRecycler.getAdapter();
        // Relies on the newest favorite being listed last.
        cell(favorites.getItemCount() - 1).performClick();
        assertEquals(url, playing());
        select(0);
        assertTrue(MainActivity.channelRecycler.getAdapter() instanceof ChannelAdapter);
    }

    @Test
    public void bottomNavigationSwitchesBetweenAllChannelsAndFavorites() {
        MainActivity activity = launch();
        activity.bottomNav.setSelectedItemId(R.id.favorites);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MainActivity.channelRecycler.getAdapter() instanceof FavoriteAdapter);
        activity.bottomNav.setSelectedItemId(R.id.all_channels);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MainActivity.channelRecycler.getAdapter() instanceof ChannelAdapter);
    }

    @Test
    public void refreshShowsAnimationThenReloadsGrid() {
        MainActivity activity = launch();
        PlaylistItem channel = new PlaylistItem();
        channel.url = "file:///missing/new.m3u8";
        MainActivity.database.channelDao().insert(channel);
        activity.refreshButton.performClick();
        assertEquals(View.VISIBLE, activity.refreshAnimation.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.refreshAnimation.getVisibility());
        assertEquals(1, MainActivity.channelAdapter.getItemCount());
        assertEquals(View.VISIBLE, MainActivity.channelRecycler.getVisibility());
    }

    @Test
    public void backLeavesLandscapeThenAsksOnceAndEndsOnSecondPress() {
        MainActivity activity = launch();
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkDialogOkEndsTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
