package com.selbelor.modules.extend.supplier.service;

import com.selbelor.modules.extend.supplier.dto.SupplierMasterDataExtendDTO;

/**
 * 供应商主数据（扩展接口）：按供应商编码取主数据
 */
public interface SupplierMasterDataExtendRpcService {

    /**
     * 按供应商编码取主数据，无则为 null
     */
    SupplierMasterDataExtendDTO getSupplierDataByCode(String supplierCode);
}
