// Stand-in for the Huawei map SDK's RequestException (not served here): a failed service request.
package com.huawei.hms.maps.foundation.client;

import com.huawei.hms.maps.foundation.consts.ErrorCodes;

public class RequestException extends Exception {
    private final ErrorCodes errorCode;

    public RequestException(ErrorCodes errorCode, String detail) {
        super(detail == null ? errorCode.getMessage() : errorCode.getMessage() + ": " + detail);
        this.errorCode = errorCode;
    }

    public ErrorCodes getErrorCode() {
        return errorCode;
    }
}
