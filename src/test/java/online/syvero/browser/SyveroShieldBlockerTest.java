/*
 * Checks SyveroShieldBlocker's decision for a URL, which matches by host and then by path, and the
 * empty reply it gives for a blocked request.
 */
package online.syvero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyveroShieldBlockerTest {
    private static boolean blocks(String url) {
        return SyveroShieldBlocker.shouldBlock(Uri.parse(url), true);
    }

    @Test
    public void decidesByHostThenPath() {
        // Host matches ignore case and cover subdomains, but a host that merely ends in the same
        // letters does not match.
        assertTrue(blocks("https://a.b.DoubleClick.net/x.js"));
        assertFalse(blocks("https://notdoubleclick.net/x.js"));
        // Path and query patterns block on any host and ignore case, yet ads.browser-home.example
        // is not blocked for /pagead.
        assertTrue(blocks("https://cdn.example.org/PageAd/show.js"));
        assertTrue(blocks("https://www.example.org/tr?id=123&ev=PageView"));
        assertFalse(blocks("https://news.example.org/article"));
        assertFalse(blocks("https://ads.browser-home.example/pagead/x"));
        // Nothing is blocked when the flag is off, when the URL has no host, or when the URL is
        // null.
        assertFalse(SyveroShieldBlocker.shouldBlock(Uri.parse("https://doubleclick.net/"), false));
        assertFalse(blocks("about:blank"));
        assertFalse(SyveroShieldBlocker.shouldBlock(null, true));
    }

    @Test
    public void blockedResponseIsEmpty204() throws Exception {
        WebResourceResponse response = SyveroShieldBlocker.emptyBlockedResponse();
        assertEquals(204, response.getStatusCode());
        assertEquals("no-store", response.getResponseHeaders().get("Cache-Control"));
        assertEquals("blocked", response.getResponseHeaders().get("X-Syvero-Shield"));
        // A read of -1 shows that the body is empty.
        assertEquals(-1, response.getData().read());
    }
}
