// Stand-in for the Huawei map SDK's RequestClient (not served here): the base of a service client that yields
// R; only what AbstractRequestClient uses.
package com.huawei.hms.maps.foundation.client;

import com.huawei.hms.maps.foundation.consts.ErrorCodes;

import java.net.URL;

public abstract class RequestClient<R> {

    /** The url signed for the resource with the secret. */
    protected abstract String signUrl(URL url, String resourceId, String secret);

    protected RequestException buildException(ErrorCodes errorCode, String detail) {
        return new RequestException(errorCode, detail);
    }
}
