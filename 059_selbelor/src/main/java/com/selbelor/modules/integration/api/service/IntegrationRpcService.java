/*
 * Declares remote lookups that fetch an external voucher or open-app record by voucher type plus
 * normal0, and an iPaaS interface record by interface code.
 */
package com.selbelor.modules.integration.api.service;

import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.api.dto.InvokeIpaasDto;
import com.selbelor.modules.integration.api.dto.OpenAppDto;

/**
 * @Description: 集成模块远程调用接口
 */
public interface IntegrationRpcService {


    ExternalVoucherDto getVoucherByType(String vouType, String normal0);

    OpenAppDto getOpenApp(String vouType, String normal0);

    InvokeIpaasDto getIpaasInterfaceCode(String interfaceCode);
}
