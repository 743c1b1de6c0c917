/*
 * Launches MainActivity from a browsable VIEW intent, as an outside link or a Custom Tabs launch
 * would. It then drives the activity's package-private views and the WebViewClient taken from the
 * Robolectric shadow of its WebView. The client's interception and page-finished methods are
 * called by hand, so blocking and history are tested with no network.
 */
package online.syvero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebViewClient client;

    @Before
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Fails early unless the manifest routes a browsable https VIEW intent to MainActivity.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        // setup() runs onCreate, so the intent's link is already loaded when each test starts.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        client = shadowOf(activity.web).getWebViewClient();
    }

    @Test
    public void opensTheLinkWithItsToolbar() {
        assertEquals("Syvero", activity.getTitle().toString());
        assertEquals("https://example.com/", shadowOf(activity.web).getLastLoadedUrl());
        ViewGroup bar = (ViewGroup) activity.bookmark.getParent();
        // The five buttons are back, forward, reload, bookmark and shield, and each needs an icon
        // and a content description.
        assertEquals(5, bar.getChildCount());
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertNotNull(((ImageButton) bar.getChildAt(i)).getDrawable());
            assertNotNull(bar.getChildAt(i).getContentDescription());
        }

        activity.address.setText("");
        // An empty field loads nothing, so the last URL is still the launch link.
        activity.address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/", shadowOf(activity.web).getLastLoadedUrl());
        activity.address.setText(" example.org/a ");
        activity.address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org/a", shadowOf(activity.web).getLastLoadedUrl());
    }

    @Test
    public void shieldBlocksTrackersUntilSwitchedOff() {
        // The shield starts on. A tracker request gets the empty 204 reply, while an ordinary page
        // gets null and loads as usual.
        assertEquals(204, client.shouldInterceptRequest(activity.web, request("https://www.google-analytics.com/collect")).getStatusCode());
        assertNull(client.shouldInterceptRequest(activity.web, request("https://example.com/page")));
        // One click turns the volatile flag off and lets the tracker through.
        activity.shield.performClick();
        assertNull(client.shouldInterceptRequest(activity.web, request("https://www.google-analytics.com/collect")));
    }

    @Test
    public void recordsHistoryAndTogglesBookmark() {
        // A second store on the activity's context is expected to see what the activity's own
        // store wrote.
        BrowserStore store = new BrowserStore(activity);
        client.onPageFinished(activity.web, "https://example.com/");
        assertEquals("https://example.com/", store.getHistory().get(0).url);
        assertEquals("https://example.com/", activity.address.getText().toString());

        // Two clicks on the bookmark button add and then remove the loaded page.
        activity.bookmark.performClick();
        assertTrue(store.isBookmarked("https://example.com/"));
        activity.bookmark.performClick();
        assertFalse(store.isBookmarked("https://example.com/"));
    }

    private static WebResourceRequest request(String url) {
        // Only getUrl matters to the activity's client. The other methods return fixed answers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
