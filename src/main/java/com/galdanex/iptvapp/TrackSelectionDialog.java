/*
 * Shows ExoPlayer's track selection dialog for one renderer of the player's DefaultTrackSelector.
 * hasContent lets a caller check first that a renderer with tracks exists. create stores the
 * selector and a dismiss listener, and onDismiss forwards to that listener after the fragment's
 * own dismissal.
 */
package com.galdanex.iptvapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

/**
 * The player's track choice: the tracks of the first video, audio or text renderer that has some,
 * shown with ExoPlayer's own dialog.
 */
public class TrackSelectionDialog extends DialogFragment {
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * False until the selector has mapped tracks, because the mapped info is null before then and
     * rendererIndex returns INDEX_UNSET.
     */
    public static boolean hasContent(DefaultTrackSelector trackSelector) {
        return rendererIndex(trackSelector.getCurrentMappedTrackInfo()) != C.INDEX_UNSET;
    }

    /**
     * The selector and listener are set straight on the new instance rather than through fragment
     * arguments.
     */
    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * Returns the first renderer, in the selector's order, whose type is video, audio or text and
     * which has at least one track group. For example, a video renderer with no groups followed by
     * an audio renderer with one gives 1. Null info yields INDEX_UNSET.
     */
    private static int rendererIndex(MappedTrackInfo info) {
        for (int i = 0; info != null && i < info.getRendererCount(); i++) {
            int type = info.getRendererType(i);
            if (info.getTrackGroups(i).length > 0
                    && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int renderer = rendererIndex(trackSelector.getCurrentMappedTrackInfo());
        return new TrackSelectionDialogBuilder(requireContext(), "Tracks", trackSelector, renderer).build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the listener, which MainActivity uses to
        // clear trackDialogOpen. A null listener is simply skipped.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
