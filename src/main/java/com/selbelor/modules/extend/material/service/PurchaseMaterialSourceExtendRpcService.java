/*
 * Declares one batch call that receives a list of purchase information records for material
 * purchase sources, returning nothing.
 */
package com.selbelor.modules.extend.material.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * @Description: 定点物料采购源
 */
public interface PurchaseMaterialSourceExtendRpcService {
    void batchPurchaseMaterialSource(List<PurchaseInformationRecordsDTO> list);
}
