package com.selbelor.modules.purchasercooperation.rpc.service;

import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;

import java.util.List;

/**
 * @Description: 达人合作样品行（供其他模块调用）
 */
public interface PurchaserTalentSampleItemRpcService {

    /**
     * 按状态确认/拒绝样品行
     */
    void updateSampleStatusById(String status, List<PurchaserTalentSampleItem> sampleItemList);
}
