package com.selbelor.modules.extend.api.account;

import com.selbelor.modules.extend.api.dto.SupplierAccessMgmtDTO;

/**
 * 供应商准入单查询（供应商服务提供）
 */
public interface SupplierAccessMgmtRpcService {

    /**
     * 按id查询准入单，不存在时为 null
     */
    SupplierAccessMgmtDTO getById(String id);
}
