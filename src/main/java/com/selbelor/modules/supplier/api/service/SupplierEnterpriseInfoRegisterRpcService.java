package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.RegisterDTO;

/**
 * 供应商企业注册
 */
public interface SupplierEnterpriseInfoRegisterRpcService {

    /**
     * 以注册信息注册一个供应商企业，注册不成功时抛出异常
     *
     * @param registerDTO 注册信息
     */
    void enterpriseInfoRegister(RegisterDTO registerDTO);
}
