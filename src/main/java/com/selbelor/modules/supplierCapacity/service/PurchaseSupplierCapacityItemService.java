package com.selbelor.modules.supplierCapacity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;

import java.util.List;

/**
 * Service of PurchaseSupplierCapacityItem: the rows hang on their head by head_id.
 */
public interface PurchaseSupplierCapacityItemService extends IService<PurchaseSupplierCapacityItem> {

    /**
     * Items of one head, matched on the head_id column.
     */
    List<PurchaseSupplierCapacityItem> selectByMainId(String mainId);

    /**
     * Removes every item of the given head.
     */
    void deleteByMainId(String mainId);
}
