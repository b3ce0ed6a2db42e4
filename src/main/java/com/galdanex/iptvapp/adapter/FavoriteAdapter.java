/*
 * Shows stored favorites with ChannelAdapter's cell layout and ChannelAdapter.Holder, so their
 * logos use the same shared cache and loader. A tap passes the favorite's URL to the listener;
 * there is no long-press handler here. The list is taken as given at construction and is not read
 * again from the database.
 */
package com.galdanex.iptvapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galdanex.iptvapp.Activity.MainActivity;
import com.galdanex.iptvapp.R;
import com.galdanex.iptvapp.model.Favorite;

import java.util.List;

/**
 * The favorites grid. A tap plays the channel.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    private final MainActivity mainActivity;
    private final List<Favorite> favorites;
    private final ChannelClickListener listener;

    public FavoriteAdapter(MainActivity mainActivity, List<Favorite> favorites, ChannelClickListener listener) {
        this.mainActivity = mainActivity;
        this.favorites = favorites;
        this.listener = listener;
    }

    @Override
    public ChannelAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context rather than the parent's context, as
        // ChannelAdapter does.
        return new ChannelAdapter.Holder(LayoutInflater.from(mainActivity).inflate(R.layout.channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelAdapter.Holder holder, int position) {
        // The favorite is captured per bind, so a recycled cell plays the favorite it now shows.
        Favorite favorite = favorites.get(position);
        holder.bind(favorite.name, favorite.logo);
        holder.itemView.setOnClickListener(v -> listener.startPlayback(favorite.url));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }
}
