/*
 * The launcher and the browser's one screen. It builds its views in code: a row of icon buttons
 * (back, forward, reload, bookmark and shield), the address field and the WebView below them. Its
 * WebViewClient sends every request through SyveroShieldBlocker and records each finished page in
 * BrowserStore's history. At start it loads the link that its intent carries, which is also how a
 * Custom Tabs client's launch arrives.
 */
package online.syvero.browser;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class MainActivity extends Activity {
    private static final int ICON_COLOR = 0xFF1F2937;
    /** The shield's colour tells whether blocking is on. */
    private static final int SHIELD_ON_COLOR = 0xFF22D3A5;
    private static final int SHIELD_OFF_COLOR = 0xFF9CA3AF;

    private BrowserStore store;
    WebView web;
    EditText address;
    ImageButton bookmark;
    ImageButton shield;
    /**
     * Read on the WebView's request thread, so it is volatile. Blocking is on at start.
     */
    private volatile boolean shieldOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new BrowserStore(this);

        web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null answer lets the request load as usual.
                return SyveroShieldBlocker.shouldBlock(request.getUrl(), shieldOn)
                        ? SyveroShieldBlocker.emptyBlockedResponse() : null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                store.addHistory(view.getTitle(), url);
                address.setText(url);
                showBookmark(store.isBookmarked(url));
            }
        });

        LinearLayout bar = new LinearLayout(this);
        button(bar, SyveroIcons.Kind.BACK, ICON_COLOR, "Back").setOnClickListener(v -> web.goBack());
        button(bar, SyveroIcons.Kind.FORWARD, ICON_COLOR, "Forward").setOnClickListener(v -> web.goForward());
        button(bar, SyveroIcons.Kind.RELOAD, ICON_COLOR, "Reload").setOnClickListener(v -> web.reload());
        bookmark = button(bar, SyveroIcons.Kind.BOOKMARK, ICON_COLOR, "Bookmark");
        bookmark.setOnClickListener(v -> showBookmark(store.toggleBookmark(web.getTitle(), web.getUrl())));
        shield = button(bar, SyveroIcons.Kind.SHIELD, SHIELD_ON_COLOR, "Shield");
        shield.setOnClickListener(v -> {
            shieldOn = !shieldOn;
            setIcon(shield, SyveroIcons.Kind.SHIELD, shieldOn ? SHIELD_ON_COLOR : SHIELD_OFF_COLOR);
        });

        // Go, or Enter on a hardware keyboard, loads the typed address; text with no scheme gets
        // https:// in front, and an empty field loads nothing.
        address = new EditText(this);
        address.setSingleLine(true);
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        address.setImeOptions(EditorInfo.IME_ACTION_GO);
        address.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            if (text.isEmpty()) return false;
            web.loadUrl(text.contains("://") ? text : "https://" + text);
            return true;
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(address);
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        Uri link = getIntent().getData();
        if (link != null) web.loadUrl(link.toString());
    }

    /**
     * Adds an icon button of equal width and 48dp height to the bar.
     */
    private ImageButton button(LinearLayout bar, SyveroIcons.Kind kind, int color, String description) {
        ImageButton button = new ImageButton(this);
        setIcon(button, kind, color);
        button.setContentDescription(description);
        bar.addView(button, new LinearLayout.LayoutParams(0, Math.round(48 * getResources().getDisplayMetrics().density), 1f));
        return button;
    }

    private void showBookmark(boolean bookmarked) {
        setIcon(bookmark, bookmarked ? SyveroIcons.Kind.BOOKMARK_FILLED : SyveroIcons.Kind.BOOKMARK, ICON_COLOR);
    }

    private void setIcon(ImageButton button, SyveroIcons.Kind kind, int color) {
        button.setImageDrawable(SyveroIcons.icon(kind, color, 2 * getResources().getDisplayMetrics().density));
    }
}
