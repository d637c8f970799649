// Stand-in for the Huawei map SDK's QuerySysParamResponseDTO (not served here): the answer of a system
// parameter query.
package com.huawei.hms.maps.foundation.client.sysparam.dto;

import java.util.List;

public class QuerySysParamResponseDTO {
    private final String returnCode;
    private final String returnDesc;
    private final List<SystemParamDTO> systemParams;

    public QuerySysParamResponseDTO(String returnCode, String returnDesc, List<SystemParamDTO> systemParams) {
        this.returnCode = returnCode;
        this.returnDesc = returnDesc;
        this.systemParams = systemParams;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public List<SystemParamDTO> getSystemParams() {
        return systemParams;
    }
}
