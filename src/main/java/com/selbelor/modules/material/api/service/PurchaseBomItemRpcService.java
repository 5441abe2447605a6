package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseBomItemDTO;
import java.util.Date;
import java.util.List;

public interface PurchaseBomItemRpcService {

    List<PurchaseBomItemDTO> selectPurchaseBomItem(String materialNumber, Date createTime);

    /**
     * Batch form of selectPurchaseBomItem: several material numbers checked against one
     * createTime.
     */
    List<PurchaseBomItemDTO> selectBatchPurchaseBomItem(List<String> materialNumbers, Date createTime);
}

