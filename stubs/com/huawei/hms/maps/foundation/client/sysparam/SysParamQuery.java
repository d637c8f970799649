// Stand-in for the Huawei map SDK's system parameter query (not served here). The parameters are local
// settings: the system properties named "sysparam.<key>", e.g. sysparam.MapApiUsageBatchNum=20.
package com.huawei.hms.maps.foundation.client.sysparam;

import com.huawei.hms.maps.foundation.client.sysparam.dto.QuerySysParamResponseDTO;
import com.huawei.hms.maps.foundation.client.sysparam.dto.SystemParamDTO;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class SysParamQuery {
    private static final String PREFIX = "sysparam.";

    private SysParamQuery() {
    }

    public static QuerySysParamResponseDTO querySystemParams() {
        Properties properties = System.getProperties();
        List<SystemParamDTO> params = new ArrayList<>();
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                params.add(new SystemParamDTO(name.substring(PREFIX.length()), properties.getProperty(name)));
            }
        }
        return new QuerySysParamResponseDTO(ReturnCodes.SUCCESS.getCode(), "local settings", params);
    }
}
