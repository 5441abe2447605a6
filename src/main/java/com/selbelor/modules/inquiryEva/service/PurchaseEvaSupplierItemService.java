package com.selbelor.modules.inquiryEva.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;

import java.util.List;

/**
 * Service of PurchaseEvaSupplierItem: the rows hang on their head by head_id.
 */
public interface PurchaseEvaSupplierItemService extends IService<PurchaseEvaSupplierItem> {

    List<PurchaseEvaSupplierItem> selectByMainId(String mainId);

    /**
     * Removes all of a head's rows. updateMain calls it before inserting the new ones.
     */
    void deleteByMainId(String mainId);
}
