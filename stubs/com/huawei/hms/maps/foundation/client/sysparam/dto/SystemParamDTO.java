// Stand-in for the Huawei map SDK's SystemParamDTO (not served here): one system parameter.
package com.huawei.hms.maps.foundation.client.sysparam.dto;

public class SystemParamDTO {
    private final String key;
    private final String value;

    public SystemParamDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
