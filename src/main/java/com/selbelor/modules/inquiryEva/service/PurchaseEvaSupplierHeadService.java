package com.selbelor.modules.inquiryEva.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierHead;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;

import java.util.Collection;
import java.util.List;

/**
 * Service of PurchaseEvaSupplierHead and its rows.
 */
public interface PurchaseEvaSupplierHeadService extends IService<PurchaseEvaSupplierHead> {

    /** Saves a head with its rows. */
    void saveMain(PurchaseEvaSupplierHead head, List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList);

    /** Updates a head and replaces its rows. */
    void updateMain(PurchaseEvaSupplierHead head, List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList);

    /** Deletes a head with its rows. */
    void deleteMain(String id);

    /** Deletes heads with their rows. */
    void deleteBatchMain(Collection<? extends java.io.Serializable> idList);
}
