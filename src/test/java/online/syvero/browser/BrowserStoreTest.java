/*
 * Exercises BrowserStore's shortcut, bookmark, history, download and cloud-tab lists through its
 * public calls on Robolectric's application context. JUnit builds a new instance for each test
 * method, so each test gets a fresh BrowserStore field.
 */
package online.syvero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserStoreTest {
    private final BrowserStore store = new BrowserStore(RuntimeEnvironment.getApplication());

    @Test
    public void customShortcuts() {
        assertFalse(store.addCustomShortcut("Files", "ftp://example.com/"));
        for (int i = 0; i < 12; i++) assertTrue(store.addCustomShortcut("Site " + i, "https://s" + i + ".example/"));
        // A thirteenth distinct URL is refused, since the cap is twelve.
        assertFalse(store.addCustomShortcut("One too many", "https://s12.example/"));
        // Re-adding s0 with its host in capitals and a blank title succeeds without growing the
        // list. The entry moves to the end and its title falls back to the URL, so s1 becomes
        // first.
        assertTrue(store.addCustomShortcut(" ", "https://S0.example/"));
        List<BrowserStore.Entry> items = store.getCustomShortcuts();
        assertEquals(12, items.size());
        assertEquals("https://s1.example/", items.get(0).url);
        assertEquals("https://S0.example/", items.get(11).title);
        // Removal matches the URL even with its host in another case.
        store.removeCustomShortcut("https://s0.EXAMPLE/");
        assertEquals(11, store.getCustomShortcuts().size());
    }

    @Test
    public void bookmarks() {
        assertTrue(store.toggleBookmark("Home", "https://home.example/"));
        // Lookup ignores the case of the scheme. Toggle returns the new state, so the second call
        // unbookmarks.
        assertTrue(store.isBookmarked("HTTPS://home.example/"));
        assertFalse(store.toggleBookmark("Home", "https://home.example/"));
        assertFalse(store.isBookmarked("https://home.example/"));

        store.toggleBookmark("A", "https://a.example/");
        // The merge skips A, whose URL differs only in host case, so the local title is kept. It
        // drops the file: URL and appends C with its timestamp 3, giving A then C.
        store.mergeBookmarks(Arrays.asList(
                new BrowserStore.Entry("A again", "https://A.example/", 1L, ""),
                new BrowserStore.Entry("Local file", "file:///sdcard/b.html", 2L, ""),
                new BrowserStore.Entry("C", "https://c.example/", 3L, "")));
        List<BrowserStore.Entry> items = store.getBookmarks();
        assertEquals(2, items.size());
        assertEquals("A", items.get(0).title);
        assertEquals("C", items.get(1).title);
        assertEquals(3L, items.get(1).ts);

        store.removeBookmark("https://a.example/");
        assertEquals("https://c.example/", store.getBookmarks().get(0).url);
        assertEquals(1, store.getBookmarks().size());

        List<BrowserStore.Entry> remote = new ArrayList<>();
        for (int i = 0; i < 250; i++) remote.add(new BrowserStore.Entry("R" + i, "https://r" + i + ".example/", i, ""));
        // All 251 bookmarks, the 250 remote ones plus C, are kept, because removing C leaves
        // exactly 250.
        store.mergeBookmarks(remote);
        store.removeBookmark("https://c.example/");
        assertEquals(250, store.getBookmarks().size());
    }

    @Test
    public void history() {
        // Three visits to one URL with blank, named and null titles collapse into one entry titled
        // Page A. The data: URL is not recorded, so two entries remain, newest first.
        store.addHistory("", "https://a.example/");
        store.addHistory("Page A", "https://a.example/");
        store.addHistory(null, "https://a.example/");
        store.addHistory("Page B", "https://b.example/");
        store.addHistory("Data", "data:text/html,x");
        List<BrowserStore.Entry> items = store.getHistory();
        assertEquals(2, items.size());
        assertEquals("Page B", items.get(0).title);
        assertEquals("Page A", items.get(1).title);
        store.clearHistory();
        assertTrue(store.getHistory().isEmpty());
    }

    @Test
    public void downloadsRunNewestFirst() {
        store.addDownload("a.zip", "content://downloads/1", null);
        // Downloads are listed newest first. The size goes in extra and may be null.
        store.addDownload("b.pdf", "content://downloads/2", "1 MB");
        List<BrowserStore.Entry> items = store.getDownloads();
        assertEquals("b.pdf", items.get(0).title);
        assertEquals("1 MB", items.get(0).extra);
        assertEquals("content://downloads/1", items.get(1).url);
    }

    @Test
    public void cloudTabsKeepOrderUpToCap() {
        List<BrowserStore.Entry> tabs = new ArrayList<>();
        for (int i = 0; i < 105; i++) tabs.add(new BrowserStore.Entry("Tab " + i, "https://t" + i + ".example/", i, ""));
        // Of 105 tabs, only the first 100 are kept, in the given order.
        store.saveCloudTabs(tabs);
        List<BrowserStore.Entry> saved = store.getCloudTabs();
        assertEquals(100, saved.size());
        assertEquals("Tab 0", saved.get(0).title);
        assertEquals("Tab 99", saved.get(99).title);
    }
}
