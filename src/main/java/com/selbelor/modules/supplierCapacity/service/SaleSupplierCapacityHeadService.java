package com.selbelor.modules.supplierCapacity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;

import java.util.List;

/**
 * Service of the capacities a supplier receives.
 */
public interface SaleSupplierCapacityHeadService extends IService<SaleSupplierCapacityHead> {

    /**
     * Saves a received head together with its item rows, linked by head_id.
     */
    void saveMain(SaleSupplierCapacityHead supplierCapacity, List<SaleSupplierCapacityItem> supplierCapacityItemList);

    /**
     * Updates a head with the given item list.
     */
    void updateMain(SaleSupplierCapacityHead supplierCapacity, List<SaleSupplierCapacityItem> supplierCapacityItemList);

    void delMain(String id);

    /**
     * Deletes several heads by id.
     */
    void delBatchMain(List<String> idList);
}
