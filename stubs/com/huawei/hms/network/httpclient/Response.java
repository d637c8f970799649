// Stand-in for the Huawei network kit's Response (not served here): an HTTP answer with its body.
package com.huawei.hms.network.httpclient;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
