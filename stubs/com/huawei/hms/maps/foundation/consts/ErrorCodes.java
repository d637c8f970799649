// Stand-in for the Huawei map SDK's ErrorCodes (not served here).
package com.huawei.hms.maps.foundation.consts;

public enum ErrorCodes {
    NETWORK_ERROR("network error");

    private final String message;

    ErrorCodes(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
