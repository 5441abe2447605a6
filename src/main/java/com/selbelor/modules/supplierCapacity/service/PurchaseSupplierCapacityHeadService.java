package com.selbelor.modules.supplierCapacity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;

import java.util.List;

/**
 * Service of the supplier capacities the purchaser keeps and publishes to the supplier.
 */
public interface PurchaseSupplierCapacityHeadService extends IService<PurchaseSupplierCapacityHead> {

    /**
     * Saves a head together with its item rows, which hang on the head by head_id.
     */
    void saveMain(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList);

    void updateMain(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList);

    /**
     * Deletes one head by its id.
     */
    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * Takes the head with its items, like saveMain and updateMain.
     */
    void publish(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList);

    /**
     * Takes only the head, with no item list.
     */
    void cancel(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead);
}
