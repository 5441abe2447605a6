package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.modules.extend.api.dto.LicenseExtendDTO;
import com.selbelor.modules.extend.api.service.OtherExtendRpcService;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 扩展模块的其他服务：授权信息取平台配置（与核心服务同一份）
 */
@Service
public class OtherExtendBeanServiceImpl implements OtherExtendRpcService {

    @Autowired
    private CoreInvokeOtherRpcService coreInvokeOtherRpcService;

    @Override
    public LicenseExtendDTO getLicenseInfo() {
        LicenseExtendDTO license = new LicenseExtendDTO();
        // Properties of the same name and a compatible type are copied; any other field of the
        // extension DTO stays empty.
        BeanUtils.copyProperties(coreInvokeOtherRpcService.getLicenseInfo(), license);
        return license;
    }
}
