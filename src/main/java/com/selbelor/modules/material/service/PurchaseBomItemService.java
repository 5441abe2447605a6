package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface PurchaseBomItemService extends IService<PurchaseBomItem> {

    List<PurchaseBomItem> selectByMainId(String mainId);

    List<PurchaseBomItem> selectPurchaseBomItem(String materialNumber, Date createTime);

    List<PurchaseBomItem> selectBatchPurchaseBomItem(List<String> materialNumbers, Date createTime);

    /**
     * Item counts per head, built from the mapper's one-row-per-head result.
     */
    Map<String, Integer> countByHeadIds(List<String> headIds);

    /**
     * Removes the item rows of all given heads.
     */
    void deleteByHeadIds(List<String> ids);
}

