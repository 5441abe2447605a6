package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;

import java.util.List;

/**
 * Service of PurchaseEbiddingSupplier.
 */
public interface PurchaseEbiddingSupplierService extends IService<PurchaseEbiddingSupplier> {

    /**
     * Rows of one head.
     */
    List<PurchaseEbiddingSupplier> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
