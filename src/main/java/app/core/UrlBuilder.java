/*
 * Picks a base URL by type (3 gives the backup cache host, and any value other than 1 or 3 gives
 * the identify host), adds a trailing slash and passes the result through CarrierUtils.resolveUrl.
 */
package app.core;

import android.text.TextUtils;

import aldavio.CarrierUtils;

public class UrlBuilder {
    public static String getBaseUrl(int type) {
        if (type == 1) {
            return CarrierUtils.resolveUrl(appendSlash(""));
        }
        if (type == 3) {
            return CarrierUtils.resolveUrl(appendSlash("http://cache.backup.example"));
        }
        return CarrierUtils.resolveUrl(appendSlash("http://identify.service.example"));
    }

    public static String appendSlash(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.endsWith("/")) {
            return url;
        }
        return url + "/";
    }
}
