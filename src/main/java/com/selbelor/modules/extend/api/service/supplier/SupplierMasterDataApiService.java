/*
 * Declares supplier master data operations: adding, removing and querying freeze entries for a
 * supplier on a material, reading SupplierMasterCustom3DTO lists, and fetching supplier records by
 * account pair or supplier code.
 */
package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterCustom3DTO;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

/**
 * 供应商主数据
 */
public interface SupplierMasterDataApiService {
    /**
     * Add and delete take the same four keys: account, itemWebId, material number and supplier
     * code.
     */
    void delFreezeFunction(String elsAccount, String itemWebId, String materialNumber, String supplierCode);

    void addFreezeFunction(String elsAccount,String itemWebId,String materialNumber,String supplierCode);

    /**
     * Unlike add and delete, this query takes no account.
     */
    List<SupplierMasterFrozenDTO> querySupplierMaterialFreezen(String supplierCode,String itemWebId,String materialNumber);

    List<SupplierMasterCustom3DTO>  obatinSupplierMasterCustom3(String elsAccount,String itemWebId);

    /**
     * 根据客户和供应商信息获取供应商对象信息
     * @param cusElsAccount
     * @param supElsAccount
     * @return
     */
    SupplierMasterDataDTO getByAccount(String cusElsAccount, String supElsAccount);


    /**
     * Returns a list, so one supplier code can yield several records.
     */
    List<SupplierMasterDataDTO> getBySupplierCode(String supplierCode);
}
