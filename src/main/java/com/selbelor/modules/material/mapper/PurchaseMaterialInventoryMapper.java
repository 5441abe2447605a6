/*
 * Declares two inventory statements on top of the inherited CRUD. Both return nothing and take a
 * toElsAccount, a string list and a status, each bound by its @Param name.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseMaterialInventoryMapper extends ElsBaseMapper<PurchaseMaterialInventory> {
    /**
     * The caller gets no row count back, so it cannot tell whether any row matched.
     */
    void updateSupplierInvalidStatus(@Param("toElsAccount") String toElsAccount, @Param("purchaseElsAccountList") List<String> purchaseElsAccountList, @Param("status") String status);

    void updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(@Param("toElsAccount") String toElsAccount, @Param("purchaseElsAccountToMaterialNumberList") List<String> purchaseElsAccountToMaterialNumberList, @Param("status") String status);
}
