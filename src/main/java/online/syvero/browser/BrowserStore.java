/*
 * Stores five separate lists (custom shortcuts, bookmarks, history, downloads and cloud tabs) as
 * JSON arrays in one private SharedPreferences file, with one string per key. Every public mutator
 * uses the same read-modify-write cycle. readList parses the whole stored array into fresh Entry
 * objects, the method edits that ArrayList, and writeList serializes at most a per-list cap back
 * with apply(). Nothing is cached between calls, so each getter reflects the latest write. Lists
 * are matched by URL compared case-insensitively.
 */
package online.syvero.browser;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BrowserStore {
    /**
     * Immutable record shared by every list. Null strings become "", so neither callers nor the
     * JSON writer ever see a null field.
     */
    public static final class Entry {
        public final String title;
        public final String url;
        public final long ts;
        public final String extra;

        public Entry(String title, String url, long ts, String extra) {
            this.title = title == null ? "" : title;
            this.url = url == null ? "" : url;
            this.ts = ts;
            this.extra = extra == null ? "" : extra;
        }
    }

    /**
     * Holds only serialized strings; every list is parsed again on each access.
     */
    private final SharedPreferences prefs;

    public BrowserStore(Context context) {
        prefs = context.getSharedPreferences("vb_store_v3", Context.MODE_PRIVATE);
    }


    public List<Entry> getCustomShortcuts() {
        return readList("custom_shortcuts");
    }

    /**
     * Only URLs starting with "http" are accepted, which admits both http and https. An existing
     * shortcut with the same URL is removed first, so re-adding moves it to the end with a new
     * title and timestamp. The cap of 12 is checked after that removal: re-adding an existing URL
     * while 12 are stored succeeds, but a 13th distinct URL returns false.
     */
    public boolean addCustomShortcut(String title, String url) {
        if (url == null || !url.startsWith("http")) return false;
        List<Entry> items = getCustomShortcuts();
        for (int i = 0; i < items.size(); i++) {
            if (url.equalsIgnoreCase(items.get(i).url)) {
                items.remove(i);
                break;
            }
        }
        if (items.size() >= 12) return false;
        String safeTitle = title == null || title.trim().isEmpty() ? url : title.trim();
        items.add(new Entry(safeTitle, url.trim(), System.currentTimeMillis(), ""));
        writeList("custom_shortcuts", items, 12);
        return true;
    }

    /**
     * Removes only the first case-insensitive match and rewrites the list even when nothing
     * matched.
     */
    public void removeCustomShortcut(String url) {
        if (url == null) return;
        List<Entry> items = getCustomShortcuts();
        for (int i = 0; i < items.size(); i++) {
            if (url.equalsIgnoreCase(items.get(i).url)) {
                items.remove(i);
                break;
            }
        }
        writeList("custom_shortcuts", items, 12);
    }

    public List<Entry> getBookmarks() {
        return readList("bookmarks");
    }

    /**
     * Scans a freshly parsed list; a null or empty URL is never reported as bookmarked.
     */
    public boolean isBookmarked(String url) {
        if (url == null || url.isEmpty()) return false;
        for (Entry entry : getBookmarks()) {
            if (url.equalsIgnoreCase(entry.url)) return true;
        }
        return false;
    }

    /**
     * Returns the new state: false after removing an existing bookmark, true after adding one. New
     * bookmarks go to index 0 so the list runs newest first, and writeList keeps only the first
     * 300, the same cap that mergeBookmarks uses, which drops the oldest.
     */
    public boolean toggleBookmark(String title, String url) {
        if (url == null || !url.startsWith("http")) return false;
        List<Entry> items = getBookmarks();
        for (int i = 0; i < items.size(); i++) {
            if (url.equalsIgnoreCase(items.get(i).url)) {
                items.remove(i);
                writeList("bookmarks", items, 300);
                return false;
            }
        }
        items.add(0, new Entry(title == null || title.isEmpty() ? url : title, url, System.currentTimeMillis(), ""));
        writeList("bookmarks", items, 300);
        return true;
    }

    public void removeBookmark(String url) {
        List<Entry> items = getBookmarks();
        for (int i = 0; i < items.size(); i++) {
            if (url.equalsIgnoreCase(items.get(i).url)) {
                items.remove(i);
                break;
            }
        }
        writeList("bookmarks", items, 300);
    }

    public List<Entry> getHistory() {
        return readList("history");
    }

    /**
     * Consecutive visits to the same URL add no duplicate. If the newest entry has this URL, it is
     * replaced only when a non-empty title arrives, which refreshes the title and timestamp;
     * otherwise nothing is written. Older entries further down are not checked, so a URL can
     * appear several times. The list is capped at 250.
     */
    public void addHistory(String title, String url) {
        if (url == null || !url.startsWith("http")) return;
        List<Entry> items = getHistory();
        if (!items.isEmpty() && url.equalsIgnoreCase(items.get(0).url)) {
            if (title != null && !title.isEmpty()) {
                items.set(0, new Entry(title, url, System.currentTimeMillis(), ""));
                writeList("history", items, 250);
            }
            return;
        }
        items.add(0, new Entry(title == null || title.isEmpty() ? url : title, url, System.currentTimeMillis(), ""));
        writeList("history", items, 250);
    }

    /**
     * Removes the key, so readList falls back to "[]" and returns an empty list.
     */
    public void clearHistory() {
        prefs.edit().remove("history").apply();
    }

    public List<Entry> getDownloads() {
        return readList("downloads");
    }

    /**
     * Does no duplicate or URL check. The reference goes into the url field and details into
     * extra. The list runs newest first and is capped at 100.
     */
    public void addDownload(String fileName, String reference, String details) {
        List<Entry> items = getDownloads();
        items.add(0, new Entry(fileName, reference, System.currentTimeMillis(), details == null ? "" : details));
        writeList("downloads", items, 100);
    }

    public List<Entry> getCloudTabs() {
        return readList("cloud_tabs");
    }

    /**
     * Stored in the given order and truncated to the first 100; writeList only reads the passed
     * list.
     */
    public void saveCloudTabs(List<Entry> tabs) {
        writeList("cloud_tabs", tabs, 100);
    }

    /**
     * Remote entries with an http URL not already present locally are appended after the local
     * ones and keep their own title and timestamp. The merged list is written with a cap of 300.
     */
    public void mergeBookmarks(List<Entry> remote) {
        if (remote == null || remote.isEmpty()) return;
        List<Entry> local = getBookmarks();
        for (Entry item : remote) {
            if (item.url == null || !item.url.startsWith("http")) continue;
            boolean exists = false;
            for (Entry existing : local) {
                if (item.url.equalsIgnoreCase(existing.url)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) local.add(item);
        }
        writeList("bookmarks", local, 300);
    }

    /**
     * A missing key defaults to "[]". Non-object elements are skipped and missing fields take
     * defaults. If the stored string is not valid JSON, the exception is swallowed and an empty
     * list is returned instead.
     */
    private List<Entry> readList(String key) {
        List<Entry> out = new ArrayList<>();
        String raw = prefs.getString(key, "[]");
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) continue;
                out.add(new Entry(
                    object.optString("t", ""),
                    object.optString("u", ""),
                    object.optLong("ts", 0L),
                    object.optString("x", "")
                ));
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    /**
     * Uses the keys t, u, ts and x that readList expects. Only the first min(size, limit) items
     * are kept, so lists that insert at index 0 lose their tail. For example, 251 history items
     * drop the one at index 250. apply() updates the in-memory preferences at once and writes to
     * disk asynchronously.
     */
    private void writeList(String key, List<Entry> items, int limit) {
        JSONArray array = new JSONArray();
        int safeLimit = Math.min(items.size(), limit);
        for (int i = 0; i < safeLimit; i++) {
            Entry item = items.get(i);
            try {
                array.put(new JSONObject().put("t", item.title).put("u", item.url).put("ts", item.ts).put("x", item.extra));
            } catch (Exception ignored) {
            }
        }
        prefs.edit().putString(key, array.toString()).apply();
    }
}
