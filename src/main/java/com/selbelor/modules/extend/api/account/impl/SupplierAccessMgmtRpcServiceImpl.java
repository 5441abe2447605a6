package com.selbelor.modules.extend.api.account.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.account.SupplierAccessMgmtRpcService;
import com.selbelor.modules.extend.api.dto.SupplierAccessMgmtDTO;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 供应商准入单查询：供应商模块的准入单
 */
@RpcService
public class SupplierAccessMgmtRpcServiceImpl implements SupplierAccessMgmtRpcService {

    @Lazy
    @Resource
    private SupplierAccessMgmtService supplierAccessMgmtService;

    @Override
    public SupplierAccessMgmtDTO getById(String id) {
        // The result is a new SupplierAccessMgmtDTO with properties copied from the entity, not
        // the entity itself.
        return SysUtil.copyProperties(supplierAccessMgmtService.getById(id), SupplierAccessMgmtDTO.class);
    }
}
