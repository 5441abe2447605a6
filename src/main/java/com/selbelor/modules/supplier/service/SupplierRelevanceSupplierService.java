/*
 * Operations on supplier-to-supplier links: save, update and delete one link, delete a batch by id
 * list, and look up the links of an owning account.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRelevanceSupplier;

import java.util.List;

/**
 * @Description: 供应商关联供应商信息
 */
public interface SupplierRelevanceSupplierService extends IService<SupplierRelevanceSupplier> {
    void saveSupplierRelevanceSupplier(SupplierRelevanceSupplier supplierRelevanceSupplier);

    void updateSupplierRelevanceSupplier(SupplierRelevanceSupplier supplierRelevanceSupplier);

    void delSupplierRelevanceSupplier(String id);

    void delBatchSupplierRelevanceSupplier(List<String> idList);

    /**
     * A blank toElsAccount leaves the target account unfiltered, so every live link of elsAccount
     * is returned.
     */
    List<SupplierRelevanceSupplier> getByAccount(String elsAccount, String toElsAccount);
}
