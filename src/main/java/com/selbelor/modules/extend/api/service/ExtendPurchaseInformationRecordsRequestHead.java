/*
 * Declares two lookups keyed by an agantCode and a supplier ID. One returns information-record
 * request items and the other returns material storage DTOs.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsRequestItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialStorageDTO;

import java.util.List;

public interface ExtendPurchaseInformationRecordsRequestHead {

    /**
     * 根据编码和供应商ID查询
     */
    List<PurchaseInformationRecordsRequestItemDTO> queryByAgantCodeAndSupplierId(String agantCode, String supplierId);
    /**
     * 根据编码和供应商ID查询入库信息
     * */
    List<PurchaseMaterialStorageDTO> queryStorageByAgantCodeAndSupplierId(String agantCode,String supplierId); 

}
