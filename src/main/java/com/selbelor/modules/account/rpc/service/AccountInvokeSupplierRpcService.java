package com.selbelor.modules.account.rpc.service;

import com.selbelor.modules.extend.supplier.dto.SupplierMasterDataExtendDTO;

/**
 * @desc 调用供应商服务rpc
 */
public interface AccountInvokeSupplierRpcService {

    /**
     * @desc 查询供应商详情
     */
    SupplierMasterDataExtendDTO getSupplierByCode(String supplierCode);

}
