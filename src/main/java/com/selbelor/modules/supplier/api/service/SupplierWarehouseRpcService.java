package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierWarehouseDTO;

import java.util.List;

/**
 * 供应商仓库RPC远程服务接口
 */
public interface SupplierWarehouseRpcService {

    /**
     * 根据企业账号查询列表
     * @param elsAccount elsAccount
     * @return List<SupplierWarehouseDTO>
     */
    List<SupplierWarehouseDTO> selectList(String elsAccount, String keyword);
}
