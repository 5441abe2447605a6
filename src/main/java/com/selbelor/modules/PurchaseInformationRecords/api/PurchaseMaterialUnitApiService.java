package com.selbelor.modules.PurchaseInformationRecords.api;

import com.selbelor.modules.PurchaseInformationRecords.api.dto.PurchaseMaterialUnitDTO;

import java.util.List;

/**
 * @Description: 物料计量单位api
 */
public interface PurchaseMaterialUnitApiService {
    /**
     * 获取物料单位
     */
    List<PurchaseMaterialUnitDTO> getPurchaseMaterialUnit(String headId,String elsAccount,String relationId);
}
