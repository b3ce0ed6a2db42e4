/*
 * Runs M3U text through MainActivity.parsePlaylist as UTF-8 bytes and checks the Playlist it
 * returns: header attributes, #EXTINF fields with their URL line, skipped lines, and a fresh
 * result on each call.
 */
package com.galdanex.iptvapp.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galdanex.iptvapp.Activity.MainActivity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class PlaylistParserTest {
    private static Playlist parse(String text) {
        return MainActivity.parsePlaylist(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void headerAttributesQuotedOrNot() {
        // The unquoted tvg-shift=2 must come back as "2", and the quoted URL must come back
        // without its quotes.
        Playlist playlist = parse("#EXTM3U url-tvg=\"http://x/epg.xml\" tvg-shift=2\n");
        assertEquals("http://x/epg.xml", playlist.header.get("url-tvg"));
        assertEquals("2", playlist.header.get("tvg-shift"));
    }

    @Test
    public void extinfGivesDurationAttributesAndNameAndTheNextLineTheUrl() {
        // The comma inside the quoted group-title must not split off the name; only the comma
        // after the attributes does.
        PlaylistItem item = parse("#EXTM3U\n#EXTINF:-1 tvg-logo=\"http://x/a.png\" group-title=\"News, World\",BBC One\n"
                + "http://x/bbc.m3u8\n").items.get(0);
        assertEquals("-1", item.duration);
        assertEquals("http://x/a.png", item.logo);
        assertEquals("News, World", item.group);
        assertEquals("BBC One", item.name);
        assertEquals("http://x/bbc.m3u8", item.url);
    }

    @Test
    public void skipsCommentMarkerAndEmptyLines() {
        // Of these eight lines only the two #EXTINF entries count, and the #EXTVLCOPT, "=", "*"
        // and blank lines between A and its URL must not take the URL's place.
        Playlist playlist = parse("#EXTINF:0,A\n#EXTVLCOPT:x\n=y\n*z\n\nhttp://x/a\n#EXTINF:0,B\nhttp://x/b\n");
        assertEquals(2, playlist.items.size());
        assertEquals("http://x/a", playlist.items.get(0).url);
    }

    @Test
    public void secondParseHoldsNoneOfTheFirstsItems() {
        // The first result is thrown away; the second parse must not carry over its item.
        parse("#EXTINF:0,A\nhttp://x/a\n");
        assertTrue(parse("#EXTM3U\n").items.isEmpty());
    }
}
