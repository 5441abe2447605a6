package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.extend.api.dto.LicenseExtendDTO;

/**
 * 系统模块调用其他模块：许可信息
 */
public interface InvokeOtherRpcService {

    /**
     * License information comes from another module; the call takes no account or tenant argument.
     */
    LicenseExtendDTO getLicenseInfo();
}
