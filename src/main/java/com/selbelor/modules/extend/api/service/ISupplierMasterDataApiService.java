/*
 * Declares a query of supplier master data by a list of supplier names, and storage of a pushed
 * supplier custom-field DTO into a custom field table.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.SupplierMasterDataApiDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterCustomDTO;

import java.util.List;

public interface ISupplierMasterDataApiService {

    /**
     * 查询供应商主数据
     *
     * @param supplierNames
     * @return
     */
    List<SupplierMasterDataApiDTO> qrySupplierMasterDataBySupplierName(List<String> supplierNames);

    /**
     * 接收SAP推送写入自定义字段表
     *
     * @param dto
     */
    void saveSupplierMasterCustom1(SupplierMasterCustomDTO dto);
}
