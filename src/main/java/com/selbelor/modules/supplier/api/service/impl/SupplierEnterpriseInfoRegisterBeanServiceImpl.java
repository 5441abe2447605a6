/*
 * Registers a supplier enterprise. It copies the RegisterDTO's matching properties onto a
 * RegisterVO and passes that to SupplierMasterDataService.register. Any result code other than 200
 * is rethrown as a RuntimeException carrying the result's message, so the void method reports
 * failure only by throwing.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.api.dto.RegisterDTO;
import com.selbelor.modules.supplier.api.service.SupplierEnterpriseInfoRegisterRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("supplierEnterpriseInfoRegisterRpcService")
public class SupplierEnterpriseInfoRegisterBeanServiceImpl implements SupplierEnterpriseInfoRegisterRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierEnterpriseInfoRegisterBeanServiceImpl.class);
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public void enterpriseInfoRegister(RegisterDTO registerDTO) {
        RegisterVO registerVO = new RegisterVO();
        // Spring's BeanUtils copies only properties whose names match and whose types are
        // assignable. Any RegisterVO field the DTO lacks keeps its default.
        BeanUtils.copyProperties(registerDTO,registerVO);
        Result<?> register = supplierMasterDataService.register(registerVO);
        if (register.getCode() != 200){
            throw new RuntimeException(register.getMessage());
        }
    }
}
