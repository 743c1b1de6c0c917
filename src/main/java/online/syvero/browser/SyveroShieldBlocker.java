/*
 * Decides whether a web request is blocked. It first matches the request host, or any parent
 * domain, against a fixed domain set, then looks for fixed fragments in the path and query, and it
 * also supplies an empty response to return in the request's place. Both methods are static and
 * keep no state between calls.
 */
package online.syvero.browser;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Blocks ad and analytics requests by host (including parent domains) and by path hints.
 */
public final class SyveroShieldBlocker {

    /**
     * Holds exact lowercase hosts. A listed entry also covers every subdomain, because shouldBlock
     * strips leading labels until one matches.
     */
    private static final Set<String> BLOCKED_DOMAINS = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(
                    "mc.yandex.ru",
                    "mc.yandex.com",
                    "an.yandex.ru",
                    "mc.webvisor.org",
                    "bs.yandex.ru",
                    "ads.adfox.ru",
                    "banners.adfox.ru",
                    "yandexadexchange.net",
                    "doubleclick.net",
                    "googleadservices.com",
                    "googlesyndication.com",
                    "pagead2.googlesyndication.com",
                    "tpc.googlesyndication.com",
                    "adservice.google.com",
                    "google-analytics.com",
                    "ssl.google-analytics.com",
                    "analytics.google.com",
                    "googletagmanager.com",
                    "googletagservices.com",
                    "connect.facebook.net",
                    "pixel.facebook.com",
                    "an.facebook.com",
                    "analytics.tiktok.com",
                    "ads.tiktok.com",
                    "ads-twitter.com",
                    "static.ads-twitter.com",
                    "top-fwz1.mail.ru",
                    "ad.mail.ru",
                    "r.mradx.net",
                    "target.my.com",
                    "criteo.com",
                    "criteo.net",
                    "taboola.com",
                    "outbrain.com",
                    "mgid.com",
                    "adnxs.com",
                    "rubiconproject.com",
                    "pubmatic.com",
                    "openx.net",
                    "casalemedia.com",
                    "hotjar.com",
                    "static.hotjar.com",
                    "script.hotjar.com",
                    "mixpanel.com",
                    "api.mixpanel.com",
                    "amplitude.com",
                    "api.amplitude.com",
                    "segment.io",
                    "api.segment.io",
                    "clarity.ms",
                    "bat.bing.com",
                    "scorecardresearch.com",
                    "quantserve.com",
                    "newrelic.com",
                    "bam.nr-data.net",
                    "sentry.io",
                    "fullstory.com",
                    "mouseflow.com",
                    "crazyegg.com",
                    "yektanet.com",
                    "cdn.yektanet.com",
                    "ua.yektanet.com",
                    "sanjagh.pro",
                    "sabavision.com",
                    "tapsell.ir",
                    "najva.com",
                    "mediaad.org"
            )));

    /**
     * Matched as case-insensitive substrings anywhere in the URI path and its query.
     */
    private static final String[] BLOCKED_PATH_HINTS = {
            "/pagead/",
            "/adsense/",
            "/adserver/",
            "/tr?id=",
            "/rtrg?",
            "/metrika/tag.js",
            "/watch/"
    };

    private SyveroShieldBlocker() {
    }

    /**
     * Requests always pass through when blocking is disabled, the URI is null, or it has no host.
     */
    public static boolean shouldBlock(Uri uri, boolean enabled) {
        if (!enabled || uri == null) return false;
        String host = uri.getHost();
        if (host == null || host.isEmpty()) return false;
        host = host.toLowerCase(Locale.ROOT);
        // This host and all its subdomains are exempt before any other check.
        if (host.equals("browser-home.example") || host.endsWith(".browser-home.example")) return false;

        // Drops one leading label per step. "a.b.doubleclick.net" tries "b.doubleclick.net" and
        // then matches "doubleclick.net". "foo.com" reaches "com", finds no dot and stops; a
        // trailing dot also ends the walk.
        String h = host;
        while (!BLOCKED_DOMAINS.contains(h)) {
            int dot = h.indexOf('.');
            if (dot < 0 || dot == h.length() - 1) break;
            h = h.substring(dot + 1);
        }
        // Rechecked because the loop also exits on a miss, leaving h as the last suffix tried.
        if (BLOCKED_DOMAINS.contains(h)) return true;

        String path = uri.getPath();
        // With no path there is nothing left to match, so the request is allowed.
        if (path == null) return false;
        String query = uri.getQuery();
        String lower = (query == null ? path : path + "?" + query).toLowerCase(Locale.ROOT);
        for (String hint : BLOCKED_PATH_HINTS) {
            if (lower.contains(hint)) return true;
        }
        return false;
    }

    /**
     * Builds a fresh response on each call because its body stream can be read only once. Status
     * 204 with an empty body completes the request without content, and no-store keeps the result
     * out of caches.
     */
    public static WebResourceResponse emptyBlockedResponse() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Syvero-Shield", "blocked");
        headers.put("Cache-Control", "no-store");
        return new WebResourceResponse(
                "text/plain",
                "utf-8",
                204,
                "Blocked by Syvero Shield",
                headers,
                new ByteArrayInputStream(new byte[0]));
    }
}
