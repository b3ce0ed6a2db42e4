/*
 * Shows a grid of IPTV channels with an embedded player, and imports M3U playlists from a picked
 * file or a typed link. Channels are stored in the database held in the static database field.
 * reloadChannels rebuilds the grid from that database, and the picker callback, the refresh button
 * and the link dialog all end by calling it. parsePlaylist turns a stream into a Playlist, which
 * the picker callback stores. A channel click calls startPlayback, which swaps the player's media
 * and wires the player controls. The constructor must register the picker launcher before the
 * activity starts, and onCreate must set up database, the views and the player before
 * reloadChannels or any listener runs.
 */
package com.galdanex.iptvapp.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.j;

import c.e.a.a.z1;
import c.e.c.j.h;
import c.e.c.j.i;
import c.e.c.j.n.m;
import c.e.c.j.n.p0;
import c.e.c.j.n.t0;
import c.e.c.j.n.w;

import com.airbnb.lottie.LottieAnimationView;
import com.galdanex.iptvapp.DB.AppDatabase;
import com.galdanex.iptvapp.DB.FaveriteDB;
import com.galdanex.iptvapp.PlaylistLoadTask;
import com.galdanex.iptvapp.R;
import com.galdanex.iptvapp.TrackSelectionDialog;
import com.galdanex.iptvapp.adapter.ChannelAdapter;
import com.galdanex.iptvapp.adapter.ChannelClickListener;
import com.galdanex.iptvapp.adapter.FavoriteAdapter;
import com.galdanex.iptvapp.listener.CancelClickListener;
import com.galdanex.iptvapp.listener.NetworkOkClickListener;
import com.galdanex.iptvapp.listener.PlaylistLoadCallback;
import com.galdanex.iptvapp.listener.TrackDialogDismissListener;
import com.galdanex.iptvapp.listener.UpdateListener;
import com.galdanex.iptvapp.model.Favorite;
import com.galdanex.iptvapp.parser.Playlist;
import com.galdanex.iptvapp.parser.PlaylistHandler;
import com.galdanex.iptvapp.parser.PlaylistItem;
import com.galdanex.iptvapp.parser.PlaylistParser;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ChannelClickListener with startPlayback. Both ChannelAdapter and FavoriteAdapter are
 * given this activity when they are built.
 */
public class MainActivity extends j implements ChannelClickListener {
    /**
     * Only this one permission is requested; index 0 is what checkSelfPermission tests before the
     * file picker opens.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public TextInputLayout linkLayout;
    public TextInputEditText linkInput;
    public Button submitButton;
    public Button noButton;
    public AlertDialog linkDialog;
    /**
     * Filled from the link dialog's text on submit; being static, it outlives this activity
     * instance.
     */
    public static String m3uLink;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int REQUEST_STORAGE = 0;
    /**
     * Replaced with a new adapter on every reloadChannels; startPlayback reads its item count for
     * the search hint.
     */
    public static ChannelAdapter channelAdapter;
    public FavoriteAdapter favoriteAdapter;
    public FloatingActionButton floting;
    public static AppDatabase database;
    /**
     * Static list that reloadChannels replaces with the database contents; onCreate and the picker
     * callback append parsed items to it.
     */
    public static ArrayList<PlaylistItem> channels = new ArrayList<>();
    public static RecyclerView channelRecycler;
    public FrameLayout playerContainer;
    public static  RelativeLayout notFoundLayout;
    /**
     * Set to the submitted link just before PlaylistLoadTask runs.
     */
    public static String lastLink = "";
    public Switch fullScreen;
    public PlayerView playerView;
    /**
     * Static, and replaced by the file-picker callback, which releases the previous instance
     * first; onPause, onStop and onDestroy act on whichever instance is current.
     */
    public static SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /**
     * Set true when the track button opens the selection dialog, so further taps do nothing while
     * it is true; nothing in this class sets it back to false.
     */
    public boolean trackDialogOpen;
    public LinearLayout searchLayout;
    public BottomNavigationView bottomNav;
    public Spinner categorySpinner;
    public String defaultCategory = "6";
    public List<Favorite> favorites;
    public BottomAppBar bottomAppBar;
    public ImageView forwardButton, rewindButton, trackButton;
    public ImageView speedButton;
    public static RelativeLayout toolbarLayout;
    public SearchView searchView;
    /**
     * Channel count shown in the search hint as "Total-N".
     */
    public int totalCount = 0;
    public ImageView refreshButton;
    public LottieAnimationView refreshAnimation;
    /**
     * True for 2 seconds after a first back press in portrait; a second press inside that window
     * exits.
     */
    public boolean exitPressed = false;
    /**
     * Assigned in the constructor. openFilePicker launches through it, and its results reach the
     * callback built there.
     */
    public ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Reads the stream line by line with the shared PlaylistParser and returns whatever was
     * collected. A #EXTM3U line becomes the header. Each #EXTINF: line flushes the item in
     * progress and starts a new one. The next plain line becomes that item's url. For example,
     * "#EXTINF:-1,News" followed by "stream/news.m3u8" gives one item whose url is the second
     * line, emitted by the final flush after the loop.
     */
    public static Playlist parsePlaylist (InputStream targetStream) {
        final Playlist playlist = new Playlist();


        // Each flushed item is appended to this playlist's items in file order.
        PlaylistHandler handler = new PlaylistHandler() {
            @Override
            public void onItem(PlaylistItem item) {
                playlist.items.add(item);
            }
        };

        // Lazily creates the single parser. Its currentItem carries state from one line to the
        // next, and every call to parsePlaylist reuses it.
        if (PlaylistParser.instance == null) {
            PlaylistParser.instance = new PlaylistParser();
        }
        PlaylistParser parser = PlaylistParser.instance;
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(targetStream));
            String playListItem;
            // The loop stops only when clean returns null, which has to happen for the null that
            // readLine gives at end of stream.
            while ((playListItem = parser.clean(br.readLine())) != null) {
                if (playListItem.startsWith("#EXTM3U")) {
                    playListItem = parser.clean(playListItem.replaceFirst("#EXTM3U", ""));
                    playlist.header = parser.parseHeader(playListItem);
                } else if (playListItem.startsWith("#EXTINF:")) {
                    // Store previuosly Parsed Line
                    parser.flush(handler);

                    // Generate new Parsed Line
                    playListItem = parser.clean(playListItem.replaceFirst("#EXTINF:", ""));
                    // The new item waits in currentItem until the next #EXTINF: line or the end of
                    // input flushes it.
                    parser.currentItem = parser.parseItem(playListItem);
                } else if (!(playListItem.startsWith("#") || playListItem.startsWith("=") || playListItem.startsWith("*") || playListItem.equals(""))) {
                    // playListItem do not match anything so it might be the URI
                    parser.currentItem.url = playListItem;
                }

            }
            // Store last Parsed Line
            parser.flush(handler);
            // Close the stream.
            br.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After a read error, the items parsed before it are still returned.
        return playlist;
    }

    /**
     * Sets up the whole picker flow in two parts. First comes a callback that turns the chosen
     * document into a readable stream, parses it and stores the channels. Then comes a manual
     * registration with the activity result registry, which produces filePickerLauncher.
     */
    public MainActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Runs on each picker result; a result code other than RESULT_OK leaves everything
        // unchanged.
        ActivityResultCallback<ActivityResult> resultCallback = activityResult -> {
            if (activityResult.getResultCode() == RESULT_OK) {
                // Builds a fresh player on a new track selector, repeating the builder steps from
                // onCreate, then attaches it to the looked-up player view and its control buttons.
                trackSelector = new DefaultTrackSelector(this);
                z1.b_2 playerBuilder = new z1.b_2(this);
                Assertions.checkState(!playerBuilder.q_2);
                playerBuilder.d = trackSelector;
                Assertions.checkState(!playerBuilder.q_2);
                playerBuilder.q_2 = true;
                // The old player is released before the static field is overwritten, since that
                // field is the only reference this class keeps to it.
                player.release();
                player = new z1(playerBuilder);
                playerView = findViewById(R.id.exoPlayerView);
                playerView.setPlayer(player);
                forwardButton = playerView.findViewById(R.id.fwd);
                rewindButton = playerView.findViewById(R.id.rew);
                trackButton = playerView.findViewById(R.id.exo_track_selection_view);
                speedButton = playerView.findViewById(R.id.exo_playback_speed);
                Intent intent = activityResult.getData();
                String path = null;
                // Expects the picker to return a data Uri. The branches below turn it into a
                // filesystem path for FileInputStream; without one the Uri is read through the
                // ContentResolver.
                Uri uri = intent.getData();
                //START---- get file path from Uri-----//
                String selection = null;
                String[] selectionArgs = null;
                // Document Uris are resolved by their authority. For external storage, a docId
                // such as "primary:Movies/list.m3u" becomes the external storage directory plus
                // "/Movies/list.m3u", and a bare "primary" gives the directory with a trailing
                // slash.
                if ( DocumentsContract.isDocumentUri( this, uri ) ) {
                    if ( "com.android.externalstorage.documents".equals( uri.getAuthority() ) ) {
                        String docId = DocumentsContract.getDocumentId( uri );
                        String[] split = docId.split( ":" );
                        String type = split[0];

                        if ( "primary".equalsIgnoreCase( type ) ) {
                            if ( split.length > 1 ) {
                                path = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                            else {
                                path = Environment.getExternalStorageDirectory() + "/";
                            }
                        }
                        else {
                            // A docId on another volume, such as "1234-ABCD:lists/tv.m3u", becomes
                            // "storage/1234-ABCD/lists/tv.m3u".
                            path = "storage/" + docId.replace( ":", "/" );
                        }
                    }
                    else if ( "com.android.providers.downloads.documents".equals( uri.getAuthority() ) ) {
                        // Look up the display name of the downloaded file
                        String fileName = null;
                        Cursor cursor = null;
                        try {
                            // Only the display-name column is queried, and the finally block
                            // closes the cursor whether or not a row came back.
                            cursor = getContentResolver().query( uri, new String[] { "_display_name" }, null, null, null );
                            if ( cursor != null && cursor.moveToFirst() ) {
                                fileName = cursor.getString( cursor.getColumnIndexOrThrow( "_display_name" ) );
                            }
                        }
                        finally {
                            if ( cursor != null ) {
                                cursor.close();
                            }
                        }
                        // When a display name is found, the file is taken to be directly inside
                        // the Download folder of external storage.
                        if ( fileName != null ) {
                            path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                        }
                        else {
                            String id = DocumentsContract.getDocumentId( uri );
                            // A "raw:" id carries a path, which is used as is when that file
                            // exists; otherwise the rest of the id is parsed as a number for the
                            // public downloads Uri.
                            if (id.startsWith("raw:")) {
                                id = id.replaceFirst("raw:", "");
                                File file = new File(id);
                                if (file.exists())
                                    path = id;
                                else {
                                    uri = ContentUris.withAppendedId( Uri.parse( "content://downloads/public_downloads" ), Long.valueOf( id ) );
                                    path = b.o.b0.a_2.s( this, uri, null, null );
                                }
                            }
                            else {
                                // The numeric id is appended to the public downloads content Uri,
                                // and the result of b.o.b0.a_2.s on that Uri becomes path.
                                uri = ContentUris.withAppendedId( Uri.parse( "content://downloads/public_downloads" ), Long.valueOf( id ) );
                                path = b.o.b0.a_2.s( this, uri, null, null );
                            }
                        }
                    }
                    else if ( "com.android.providers.media.documents".equals( uri.getAuthority() ) ) {
                        // For example, "audio:42" selects _id 42 from the audio collection. A type
                        // other than image, video or audio leaves contentUri and path null.
                        String docId = DocumentsContract.getDocumentId( uri );
                        String[] split = docId.split( ":" );
                        String type = split[0];
                        Uri contentUri = null;

                        if ( "image".equals( type ) ) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }
                        else if ( "video".equals( type ) ) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }
                        else if ( "audio".equals( type ) ) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        selection = "_id=?";
                        selectionArgs = new String[] { split[1] };
                        path = contentUri == null ? null : b.o.b0.a_2.s( this, contentUri, selection, selectionArgs );
                    }
                }
                else if ( "content".equalsIgnoreCase( uri.getScheme() ) ) {
                    // For this photos authority, the last path segment is taken directly as the
                    // path.
                    if ( "com.google.android.apps.photos.content".equals( uri.getAuthority() ) ) {
                        path = uri.getLastPathSegment();

                    }
                    else {
                        path = b.o.b0.a_2.s( this, uri, null, null );
                    }
                }
                else if ( "file".equalsIgnoreCase( uri.getScheme() ) ) {
                    // A file Uri already carries its path.
                    path = uri.getPath();
                }

                Log.d("MainActivity", "onActivityResult: path " + path);
                try {

                    // A null path falls back to opening the original data Uri through the
                    // ContentResolver, so a Uri that could not be resolved can still be read.
                    File f = path == null ? null : new File(path);
                    Log.d("MainActivity", "onActivityResult: f " + f);
                    InputStream targetStream = f == null ? getContentResolver().openInputStream(intent.getData()) : new FileInputStream(f);
                    Log.d("MainActivity", "onActivityResult: targetStream " + targetStream);
                    Playlist playlist = parsePlaylist(targetStream);
                    // An empty parse leaves the database and the grid untouched.
                    if (!playlist.items.isEmpty()) {
                        channels.addAll(playlist.items);
                        // The loop walks all of channels, so entries that were present before this
                        // import are passed to insert as well.
                        for (PlaylistItem channel : channels) {
                            database.channelDao().insert(channel);
                        }
                        // reloadChannels reads the stored list back from the database and builds a
                        // new adapter over it.
                        reloadChannels();
                        notFoundLayout.setVisibility(View.GONE);
                        channelRecycler.setVisibility(View.VISIBLE);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Can't open the file", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Can't read the file", Toast.LENGTH_SHORT).show();
                } catch (OutOfMemoryError error){
                    error.printStackTrace();
                }
            }
        };
        // Register the file picker result callback with the activity result registry
        b.a.e.e registry = k_2;
        // Each registration takes the next counter value, so keys such as "activity_rq#0" stay
        // distinct within this activity.
        String key = "activity_rq#" + j_2.getAndIncrement();
        Lifecycle lifecycle = getLifecycle();
        // Registration is allowed only before the lifecycle reaches STARTED. Running in the
        // constructor keeps the state at INITIALIZED, so this check passes.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        // The request code and the lifecycle container share the same key, so the observer and the
        // launcher refer to one registration.
        int requestCode = registry.d(key);
        b.a.e.e.c_2 lifecycleContainer = registry.d.get(key);
        if (lifecycleContainer == null) {
            lifecycleContainer = new b.a.e.e.c_2(lifecycle);
        }
        // The observer is added to the lifecycle and also kept in the container's list, which ties
        // the delivery of results to this activity's lifecycle.
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(registry, key, resultCallback, contract);
        lifecycleContainer.a.addObserver(observer);
        lifecycleContainer.b.add(observer);
        registry.d.put(key, lifecycleContainer);
        filePickerLauncher = new b.a.e.d_2(registry, key, requestCode, contract);
    }

    /**
     * Opens a chooser for content of any MIME type, and results go to the callback registered in
     * the constructor. If no app handles ACTION_GET_CONTENT, a toast is shown instead.
     */
    public final void openFilePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            intent.setType("*/*");
            filePickerLauncher.launch(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In portrait, a first press only sets exitPressed and shows a toast; a second press within
     * 2000 ms calls i.a() and finishes the activity. In landscape, back leaves fullscreen instead:
     * it requests portrait, sets the player container to 400 pixels high and shows the hidden bars
     * again, matching the fullscreen button in startPlayback.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (exitPressed) {
                i.a();
                finish();
            } else {
                // Set the flag to true to indicate that the back button has been pressed
                exitPressed = true;
                // Display a message to the user
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Wait for 2 seconds and then set the flag back to false
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted on the main looper, so a press more than 2 seconds later starts
                        // over as a first press.
                        exitPressed = false;
                    }
                }, 2000); // 2000 milliseconds = 2 seconds
            }
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            params.height = 400;
            playerContainer.setLayoutParams(params);
            toolbarLayout.setVisibility(View.VISIBLE);
            channelRecycler.setVisibility(View.VISIBLE);
            bottomAppBar.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            floting.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Order matters here. The theme must be set before super.onCreate and setContentView. The
     * database, the views and the player must exist before reloadChannels and the listeners that
     * use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Iptvapp_Main);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display on while this activity's window is shown, so a screen timeout does not
        // cut into viewing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Apply the fixed night mode to every active delegate
        if (b.b.c.l.d != AppCompatDelegate.MODE_NIGHT_NO) {
            b.b.c.l.d = AppCompatDelegate.MODE_NIGHT_NO;
            synchronized (b.b.c.l.f) {
                for (WeakReference<b.b.c.l> reference : b.b.c.l.e_3) {
                    b.b.c.l delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        // The database file is named "room_db", and the built database is kept in the static field
        // that reloadChannels and the picker callback read.
        b.r.j.a_2<AppDatabase> databaseBuilder = b.o.b0.a_2.p(getApplicationContext(), AppDatabase.class, "room_db");
        databaseBuilder.f = true;
        databaseBuilder.h = false;
        databaseBuilder.i = true;
        database = databaseBuilder.a();
        bottomNav = findViewById(R.id.bottomNavigationView);
        channelRecycler = findViewById(R.id.channel_rv);
        bottomAppBar = findViewById(R.id.bottomappbar);
        playerContainer = findViewById(R.id.fram);
        toolbarLayout = findViewById(R.id.toolber1);
        searchLayout = findViewById(R.id.laysearch);
        categorySpinner = findViewById(R.id.spiner);
        notFoundLayout = findViewById(R.id.notfound);
        floting = findViewById(R.id.floting);
        fullScreen = findViewById(R.id.swirch);
        searchView = findViewById(R.id.search);
        refreshButton = findViewById(R.id.refrash);
        refreshAnimation = findViewById(R.id.Redrashanimation);
        // The player is built with this track selector, and the same selector later feeds the
        // track selection dialog in startPlayback.
        trackSelector = new DefaultTrackSelector(this);
        z1.b_2 builder = new z1.b_2(this);
        Assertions.checkState(!builder.q_2);
        builder.d = trackSelector;
        Assertions.checkState(!builder.q_2);
        builder.q_2 = true;
        player = new z1(builder);
        playerView = findViewById(R.id.exoPlayerView);
        playerView.setPlayer(player);
        forwardButton = playerView.findViewById(R.id.fwd);
        rewindButton = playerView.findViewById(R.id.rew);
        trackButton = playerView.findViewById(R.id.exo_track_selection_view);
        speedButton = playerView.findViewById(R.id.exo_playback_speed);
        // Entries come from the categoris array. Only positions 0 and 1 are handled below, and
        // those are the ones BottomNavListener selects.
        String[] categories = getResources().getStringArray(R.array.categoris);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 shows every stored channel. Position 1 swaps in a FavoriteAdapter
                // over the favorites read from FaveriteDB, in the same 4-column grid. Other
                // positions change nothing.
                if (position == 0) {
                    reloadChannels();
                }
                if (position == 1) {
                    favorites = FaveriteDB.getInstance(getApplicationContext()).favoriteDao().getAll();
                    channelRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 4));
                    channelRecycler.setItemAnimator(new DefaultItemAnimator());
                    favoriteAdapter = new FavoriteAdapter(MainActivity.this, favorites, MainActivity.this);
                    channelRecycler.setAdapter(favoriteAdapter);
                    favoriteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                return;

            }
        });
        // The button is hidden and the animation shown for 3000 ms; only after that is the grid
        // reloaded from the database.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshButton.setVisibility(View.GONE);
                refreshAnimation.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAnimation.setVisibility(View.GONE);
                        refreshButton.setVisibility(View.VISIBLE);
                        reloadChannels();
                    }
                }, 3000);

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });

        // A path saved under "link" in the "filedata" preferences is parsed at startup. Its items
        // are appended to channels but are not inserted into the database.
        SharedPreferences sharedPreferences = getSharedPreferences("filedata", MODE_PRIVATE);
        if (sharedPreferences.contains("link")) {
            String link = sharedPreferences.getString("link", "");
            try {
                File f = new File(link);
                Log.d("MainActivity", "onActivityResult: f " + f);
                // A missing or unreadable file is only logged, and startup continues.
                InputStream targetStream = new FileInputStream(f);
                Log.d("MainActivity", "onActivityResult: targetStream " + targetStream);
                Playlist playlist = parsePlaylist(targetStream);
                if (!playlist.items.isEmpty()) {
                    channels.addAll(playlist.items);

                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }

        bottomNav.setBackground(null);
        // Resolves the database URL for the app returned by c.e.c.e.b(). app.f.c_4 is used when it
        // is set; otherwise a default host name is built from app.f.g, and a null app.f.g throws.
        c.e.c.e app = c.e.c.e.b();
        app.a();
        String url = app.f.c_4;
        if (url == null) {
            app.a();
            if (app.f.g == null) {
                throw new c.e.c.j.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            app.a();
            url = "https://" + app.f.g + "-default-rtdb.firebaseio.com";
        }

        c.e.c.j.f firebaseDatabase;
        // The database object is looked up under a class-wide lock. An empty URL throws, and so
        // does one that includes a path beyond the root.
        synchronized (c.e.c.j.f.class) {

            if (TextUtils.isEmpty(url))
                throw new c.e.c.j.d_2(
                        "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");

            c.e.a.b.a.a_2.d(app, "Provided FirebaseApp must not be null.");
            app.a();
            c.e.c.j.g repoInfo = app.g.a(c.e.c.j.g.class);
            c.e.a.b.a.a_2.d(repoInfo, "Firebase Database component is not present.");
            c.e.c.j.n.w0.f parsed = c.e.c.j.n.w0.j.c(url);
            if (!parsed.b.isEmpty())
                throw new c.e.c.j.d_2(
                        "Specified Database URL '"
                                + url
                                + "' is invalid. It should point to the root of a Firebase Database "
                                + "but it includes a path: "
                                + parsed.b.toString());
            firebaseDatabase = repoInfo.a(parsed.a);
        }

        // The repo c is created once per database object, lazily and under that object's lock.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = w.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }

        c.e.c.j.n.w0.k.b("iptv app update");
        // UpdateListener receives this activity and is registered for the "iptv app update" path.
        c.e.c.j.n.k appContext = new c.e.c.j.n.k("iptv app update");
        m repo = firebaseDatabase.c;
        i reference = new c.e.c.j.e(repo, appContext);
        UpdateListener vl = new UpdateListener(MainActivity.this);
        p0 pvl = new p0(repo, vl, new c.e.c.j.n.x0.k(appContext, reference.c_4));
        t0 store = t0.a;
        // The registration is recorded in t0.a's map under its own key. If pvl.f.b() is false, it
        // is also recorded under a second key built from pvl.f.a. Then repo.l is given the h task
        // for it.
        synchronized (store.b) {
            List<c.e.c.j.n.i> registrations = store.b.get(pvl);
            if (registrations == null) {
                registrations = new ArrayList<>();
                store.b.put(pvl, registrations);
            }
            registrations.add(pvl);
            if (!pvl.f.b()) {
                c.e.c.j.n.x0.k defaultSpec = c.e.c.j.n.x0.k.a(pvl.f.a);
                p0 defaultRegistration = new p0(pvl.d, pvl.e_3, defaultSpec);
                List<c.e.c.j.n.i> defaultRegistrations = store.b.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    store.b.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(pvl);
            }
            pvl.c_4 = true;
            c.e.c.j.n.w0.j.b(!pvl.g(), "");
            c.e.c.j.n.w0.j.b(pvl.b == null, "");
            pvl.b = store;
        }
        repo.l(new h(reference, pvl));

        // First fill of the grid. It needs database and channelRecycler, which are both set above.
        reloadChannels();

        // The menu offers two ways to add channels: a link dialog and the file picker.
        floting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getApplicationContext(), v);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.filepopup, popupMenu.getMenu());

                // Showing the menu before setting its listener still works, because the listener
                // is set in this same call, before any item can be tapped.
                popupMenu.show();
                PopupMenu.OnMenuItemClickListener click = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.m3u_url:
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                ViewGroup viewGroup = findViewById(R.id.content);
                                View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.m3u_url_submit, viewGroup, false);
                                builder.setView(dialogView);
                                linkDialog = builder.create();
                                // Not cancelable, so the dialog closes only through its buttons.
                                linkDialog.setCancelable(false);
                                linkDialog.show();
                                linkLayout = dialogView.findViewById(R.id.linklay);
                                linkInput = dialogView.findViewById(R.id.link);
                                submitButton = dialogView.findViewById(R.id.submitBtn);
                                noButton = dialogView.findViewById(R.id.noBtn);

                                noButton.setOnClickListener(new CancelClickListener(MainActivity.this));
                                submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        linkLayout.setErrorEnabled(false);

                                        // Empty input keeps the dialog open and shows an error.
                                        // Otherwise the link goes into m3uLink and lastLink, and
                                        // PlaylistLoadTask starts with a PlaylistLoadCallback.
                                        m3uLink = linkInput.getText().toString();
                                        if (m3uLink.isEmpty()) {
                                            linkLayout.setErrorEnabled(true);
                                            linkLayout.setError("input m3u Playlist link");

                                        } else {
                                            lastLink = m3uLink;
                                            new PlaylistLoadTask(MainActivity.this, channelAdapter, new PlaylistLoadCallback(MainActivity.this)).execute();
                                            linkDialog.dismiss();

                                        }
                                        // The grid is reloaded 6000 ms after every submit press,
                                        // including a press rejected for empty input.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                reloadChannels();
                                            }
                                        }, 6000);
                                        // After the first submit press, the no button simply
                                        // dismisses the dialog instead of using
                                        // CancelClickListener.
                                        noButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                linkDialog.dismiss();
                                            }
                                        });

                                    }
                                });

                                break;
                            case R.id.m3u_file:
                                // ChannelAdapter's static bitmap list is cleared before a file
                                // import.
                                ChannelAdapter.bitmaps.clear();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // If the permission is missing, it is requested and
                                    // onRequestPermissionsResult opens the picker after a grant;
                                    // otherwise the picker opens at once.
                                    if (checkSelfPermission(storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(storagePermissions, REQUEST_STORAGE);
                                    } else {
                                        openFilePicker();
                                    }
                                }
                                break;

                        }
                        // Returning false reports the click as not consumed.
                        return false;
                    }
                };
                popupMenu.setOnMenuItemClickListener(click);

            }
        });
        // Bottom navigation drives the category spinner through BottomNavListener.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        fullScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the player container is hidden; playback itself is not paused by
                // this switch.
                if (isChecked) {
                    playerContainer.setVisibility(View.GONE);
                } else {
                    playerContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        //====================== Check internet =======================/
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A no-network dialog is shown only when there is no connected active network, after the
        // rest of onCreate has already run.
        if (!(networkInfo != null && networkInfo.isConnected())) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
            ViewGroup viewGroup = findViewById(R.id.content);
            View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.no_network, viewGroup, false);
            builder1.setView(dialogView);
            AlertDialog alertDialog = builder1.create();
            alertDialog.show();
            Button buttonOk = dialogView.findViewById(R.id.ok);
            buttonOk.setOnClickListener(new NetworkOkClickListener(MainActivity.this));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing through playWhenReady keeps the media prepared, so playback can resume without
        // reloading.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop(false) halts playback while keeping the current playlist.
        player.stop(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player the static field holds at this point; that instance cannot be
        // used afterwards.
        player.release();
    }

    /**
     * Called through ChannelClickListener with the chosen channel's url. It updates the search
     * hint with the channel count, makes this url the player's only media item and starts
     * playback, then assigns the control listeners. Because the listeners are set here, the custom
     * controls respond only after a first channel has been started, and each call replaces the
     * previous click listeners.
     */
    @Override
    public void startPlayback(String url) {
        totalCount = channelAdapter.getItemCount();
        searchView.setQueryHint("Total-" + totalCount);
        player.stop(false);
        // Stopping and clearing the queue first leaves the new url as the only item, so earlier
        // channels do not play after it.
        player.removeMediaItems(0, Integer.MAX_VALUE);
        player.seekToDefaultPosition();
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(mediaItem));
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Entering fullscreen hides the toolbars, grid, search bar and floating button, forces
        // landscape and stretches the container to MATCH_PARENT. Leaving it restores the 400-pixel
        // height and portrait, as onBackPressed does.
        ImageView fullscreen = playerView.findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    toolbarLayout.setVisibility(View.GONE);
                    channelRecycler.setVisibility(View.GONE);
                    bottomAppBar.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    floting.setVisibility(View.GONE);
                    playerContainer.setMinimumHeight(1024);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    playerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    playerContainer.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
                    params.height = 400;
                    playerContainer.setLayoutParams(params);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    toolbarLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    channelRecycler.setVisibility(View.VISIBLE);
                    bottomAppBar.setVisibility(View.VISIBLE);
                    floting.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps 10000 ms past the current position.
                player.seekTo(player.getCurrentPosition() + 10000);
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinding by 10 seconds is clamped at 0: from 4000 ms it seeks to 0, and from
                // 25000 ms it seeks to 15000.
                if (player.getCurrentPosition() - 10000 < 0) {
                    player.seekTo(0);

                } else {
                    player.seekTo(player.getCurrentPosition() - 10000);

                }

            }
        });
        findViewById(R.id.exo_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause only toggle playWhenReady and leave the loaded media in place.
                player.setPlayWhenReady(true);
            }
        });
        findViewById(R.id.exo_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(false);
            }
        });

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }
        });
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int i) {

            }
        });
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog opens only when none is marked open and the selector has content to
                // show; the flag is set before the dialog is shown.
                if (!trackDialogOpen && TrackSelectionDialog.hasContent(trackSelector)) {
                    trackDialogOpen = true;
                    TrackSelectionDialog.create(trackSelector, new TrackDialogDismissListener(MainActivity.this)).show(MainActivity.this.getSupportFragmentManager(), null);
                }
            }

        });
    }

    /**
     * Rebuilds the channel grid from the database. It reassigns channels to the DAO's full list,
     * creates a new ChannelAdapter in a 4-column grid, and shows either the grid or the not-found
     * layout depending on the item count.
     */
    public void reloadChannels() {
        if (database.channelDao().getAll() != null) {
            database.channelDao().getAll();
        }
        // The cast requires the DAO to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        channels = (ArrayList<PlaylistItem>) database.channelDao().getAll();
        channelRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        channelRecycler.setItemAnimator(new DefaultItemAnimator());
        channelAdapter = new ChannelAdapter(this, MainActivity.this, channels);
        channelRecycler.setAdapter(channelAdapter);
        channelAdapter.notifyDataSetChanged();
        if (channelAdapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
            channelRecycler.setVisibility(View.GONE);
        } else {
            channelAdapter.notifyDataSetChanged();
            notFoundLayout.setVisibility(View.GONE);
            channelRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only the storage request. A grant re-checks the permission and opens the file
     * picker, and if the re-check still fails it shows a toast and asks again. A denial or an
     * empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(MainActivity.this, "Permission must be required for this app", Toast.LENGTH_SHORT).show();
                            requestPermissions(storagePermissions, REQUEST_STORAGE);
                        } else {
                            openFilePicker();
                        }
                    }
                }
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
