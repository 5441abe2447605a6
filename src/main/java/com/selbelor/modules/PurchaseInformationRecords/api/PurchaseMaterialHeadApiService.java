package com.selbelor.modules.PurchaseInformationRecords.api;

import com.selbelor.modules.PurchaseInformationRecords.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

/**
 * @Description: 物料api
 */
public interface PurchaseMaterialHeadApiService {
    /**
     * 获取物料
     */
    List<PurchaseMaterialHeadDTO> getPurchaseMaterialHeadList(String elsAccount,String relationId);
}
