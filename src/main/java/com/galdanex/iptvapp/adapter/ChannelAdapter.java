/*
 * Binds a list of PlaylistItem to grid cells and routes a tap's URL to a ChannelClickListener. A
 * long-press turns the channel into a Favorite and inserts it through FaveriteDB on the main
 * thread. Logos come from a static cache shared by every adapter and holder; misses are fetched on
 * a small shared pool, and the result is posted back to the main thread. PlaylistLoadTask appends
 * to channels and then calls notifyDataSetChanged.
 */
package com.galdanex.iptvapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galdanex.iptvapp.DB.FaveriteDB;
import com.galdanex.iptvapp.R;
import com.galdanex.iptvapp.model.Favorite;
import com.galdanex.iptvapp.parser.PlaylistItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The channel grid: logo and name per channel. A tap plays the channel, a long-press adds it to
 * the favorites.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    /** Logos by URL, loaded once per process; importing a file clears them. */
    public static final Map<String, Bitmap> bitmaps = new HashMap<>();
    /**
     * Two worker threads are shared by all holders of all adapters, so extra logo downloads wait
     * in its queue.
     */
    private static final ExecutorService logoLoader = Executors.newFixedThreadPool(2);
    private final Context context;
    private final ChannelClickListener listener;
    /**
     * Public and changed from outside, for example by PlaylistLoadTask. Whoever changes it must
     * notify the adapter afterwards.
     */
    public final ArrayList<PlaylistItem> channels;

    public ChannelAdapter(Context context, ChannelClickListener listener, ArrayList<PlaylistItem> channels) {
        this.context = context;
        this.listener = listener;
        this.channels = channels;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The channel is captured per bind, so a recycled cell's listeners always point at the
        // channel it now shows.
        PlaylistItem channel = channels.get(position);
        holder.bind(channel.name, channel.logo);
        holder.itemView.setOnClickListener(v -> listener.startPlayback(channel.url));
        // Each long-press inserts a new row, so pressing one channel twice stores it twice.
        // Returning true consumes the press, so the tap listener does not fire as well.
        holder.itemView.setOnLongClickListener(v -> {
            Favorite favorite = new Favorite();
            favorite.name = channel.name;
            favorite.url = channel.url;
            favorite.logo = channel.logo;
            FaveriteDB.getInstance(context).favoriteDao().insert(favorite);
            Toast.makeText(context, channel.name + " added to favorites", Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /** One cell of a grid: the logo, from the cache or loaded off the main thread, and the name. */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        public Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }

        public void bind(String channelName, String logoUrl) {
            name.setText(channelName);
            // The tag records which URL this cell wants now. The posted result checks it before
            // drawing.
            logo.setTag(logoUrl);
            Bitmap cached;
            // The map is a plain HashMap shared with worker threads, so every read and write locks
            // on it.
            synchronized (bitmaps) {
                cached = bitmaps.get(logoUrl);
            }
            // A cache miss sets null here, which clears the logo a recycled cell still shows from
            // its previous channel.
            logo.setImageBitmap(cached);
            // A cached hit needs no download, and a null or empty URL has nothing to fetch.
            if (cached != null || logoUrl == null || logoUrl.isEmpty()) {
                return;
            }
            // The handler targets the main looper, because the ImageView may only be changed on
            // that thread.
            Handler main = new Handler(Looper.getMainLooper());
            logoLoader.execute(() -> {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // A stream that does not decode is not cached, so the next bind of that URL
                    // tries again.
                    if (bitmap == null) {
                        return;
                    }
                    // Two binds of one URL made before the first load finishes both download, and
                    // the later put overwrites the earlier one.
                    synchronized (bitmaps) {
                        bitmaps.put(logoUrl, bitmap);
                    }
                    main.post(() -> {
                        // The cell may show another channel by now.
                        if (logoUrl.equals(logo.getTag())) {
                            logo.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
