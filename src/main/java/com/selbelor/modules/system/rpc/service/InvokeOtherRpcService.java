package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.extend.api.dto.LicenseExtendDTO;

/**
 * InvokeOtherRpcService
 */
public interface InvokeOtherRpcService {

    LicenseExtendDTO getLicenseInfo();
}
