package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Reads the HTTP caching headers of an answer into its cache entry. */
public final class HeaderParser {

    /**
     * Cache-Control max-age (no-cache and no-store: not cacheable) wins over Expires, both measured
     * from the Date header.
     */
    public static CacheEntry2 parseCacheEntry(HttpResponse2 response) {
        long now = System.currentTimeMillis();
        Map headers = response.headers;
        long serverDate = parseDate((String) headers.get("Date"));
        long expires = parseDate((String) headers.get("Expires"));
        long maxAge = -1;
        String cacheControl = (String) headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException e) {
                        maxAge = 0;
                    }
                }
            }
        }
        CacheEntry2 entry = new CacheEntry2();
        entry.data = response.body;
        entry.etag = (String) headers.get("ETag");
        entry.fetchedAt = now;
        if (maxAge >= 0) {
            entry.expiresAt = now + maxAge * 1000;
        } else if (serverDate > 0 && expires >= serverDate) {
            entry.expiresAt = now + (expires - serverDate);
        }
        entry.size = response.body == null ? 0 : response.body.length;
        entry.headers = headers;
        return entry;
    }

    /** An RFC 1123 date in milliseconds, 0 when missing or unreadable. */
    static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
