// Stand-in for the Huawei map SDK's ReturnCodes (not served here): return codes of service answers.
package com.huawei.hms.maps.foundation.consts;

public enum ReturnCodes {
    SUCCESS("0");

    private final String code;

    ReturnCodes(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isEqual(String returnCode) {
        return code.equals(returnCode);
    }
}
