package com.galdanex.iptvapp.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the lines of an M3U file into a header and items. The item being read stays in
 * currentItem until flush hands it on.
 */
public class PlaylistParser {
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=(?:\"([^\"]*)\"|(\\S+))");
    public static PlaylistParser instance;
    public PlaylistItem currentItem;

    /** Null for the end of the stream, else the line trimmed. */
    public String clean(String line) {
        return line == null ? null : line.trim();
    }

    /** The attributes of a header such as {@code url-tvg="http://x/epg.xml"}. */
    public Map<String, String> parseHeader(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line);
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2) != null ? matcher.group(2) : matcher.group(3));
        }
        return attributes;
    }

    /**
     * An item from the rest of an #EXTINF line, such as
     * {@code -1 tvg-logo="http://x/a.png" group-title="News",News 24}: the duration, the
     * attributes, and after the first comma outside quotes, the name.
     */
    public PlaylistItem parseItem(String line) {
        int comma = -1;
        boolean quoted = false;
        for (int i = 0; i < line.length() && comma < 0; i++) {
            if (line.charAt(i) == '"') {
                quoted = !quoted;
            } else if (line.charAt(i) == ',' && !quoted) {
                comma = i;
            }
        }
        String info = comma < 0 ? line : line.substring(0, comma);
        PlaylistItem item = new PlaylistItem();
        item.name = comma < 0 ? "" : clean(line.substring(comma + 1));
        item.duration = info.split("\\s+", 2)[0];
        Map<String, String> attributes = parseHeader(info);
        item.logo = attributes.get("tvg-logo");
        item.group = attributes.get("group-title");
        return item;
    }

    /** Hands the pending item to the handler once and clears it. */
    public void flush(PlaylistHandler handler) {
        if (currentItem != null) {
            handler.onItem(currentItem);
            currentItem = null;
        }
    }
}
