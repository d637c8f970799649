// Stand-in for the Huawei map SDK's UrlSigner (not served here): appends the resource id and an HMAC-SHA256
// signature (base64url) of the url so far, keyed with the secret.
package com.huawei.hms.maps.foundation.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UrlSigner {
    private UrlSigner() {
    }

    public static String sign(URL url, String resourceId, String secret) {
        try {
            String unsigned = url + (url.getQuery() == null ? "?" : "&")
                    + "resourceId=" + URLEncoder.encode(resourceId, "UTF-8");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] signature = mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8));
            return unsigned + "&signature="
                    + Base64.encodeToString(signature, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
