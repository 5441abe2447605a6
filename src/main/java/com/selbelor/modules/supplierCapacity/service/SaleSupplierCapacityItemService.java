package com.selbelor.modules.supplierCapacity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;

import java.util.List;

/**
 * Service of SaleSupplierCapacityItem: the rows hang on their head by head_id.
 */
public interface SaleSupplierCapacityItemService extends IService<SaleSupplierCapacityItem> {

    /**
     * Items of one head, matched on the head_id column.
     */
    List<SaleSupplierCapacityItem> selectByMainId(String mainId);

    /**
     * Removes every item of the given head.
     */
    void deleteByMainId(String mainId);
}
