/*
 * Declares remote lookups for the integration module: voucher settings by type and account,
 * open-platform app details by key and secret, interface definitions by code, and a Boolean
 * permission check of an app against a URL.
 */
package com.selbelor.modules.integration.api.service;

import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.api.dto.InvokeIpaasDto;
import com.selbelor.modules.integration.api.dto.OpenAppDto;

public interface IntegrationRpcService {

    /**
     * 根据ElsAccount获取对接单据信息
     */
    ExternalVoucherDto getVoucherByType(String voucherType, String elsAccount);
    
    /**
     * 根据本系统的appKey和appSecret查询开放平台应用信息
     */
    OpenAppDto getOpenApp(String appKey, String appSecret);
    
    /**
     * 开放事件平台接口查询
     */
    InvokeIpaasDto getIpaasInterfaceCode(String interfaceCode);
    
    /**
     * openapi权限控制
     */
    Boolean checkAppPermission(String appKey, String appSecret, String url);
}
