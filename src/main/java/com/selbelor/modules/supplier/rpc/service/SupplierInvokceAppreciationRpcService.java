package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.appreciation.api.dto.ElsAppreciationServiceDTO;

/**
 * @Description: 供应商调用客户获取配置信息
 */
public interface SupplierInvokceAppreciationRpcService {
    /**
     * 根据租户公司ID及配置类型获取服务配置信息
     *
     * @param elsAccount 公司ID
     * @param serviceType 服务类型
     */
    public ElsAppreciationServiceDTO getByElsAccountAndServiceType(String elsAccount, String serviceType);
}
