// Stand-in for the Huawei network kit's ResponseBody (not served here): the body stream of an HTTP answer.
package com.huawei.hms.network.httpclient;

import java.io.InputStream;

public class ResponseBody {
    private final InputStream inputStream;

    public ResponseBody(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
