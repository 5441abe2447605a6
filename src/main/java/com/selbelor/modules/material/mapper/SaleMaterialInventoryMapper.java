/*
 * Declares two sale inventory statements on top of the inherited CRUD. Each takes an elsAccount, a
 * string list and a status, bound by their @Param names.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.SaleMaterialInventory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SaleMaterialInventoryMapper extends ElsBaseMapper<SaleMaterialInventory> {
    void deleteInPurchaseElsAccount(@Param("elsAccount") String elsAccount, @Param("purchaseElsAccountList") List<String> purchaseElsAccountList, @Param("status") String status);

    /**
     * This method returns void, so callers cannot see how many rows the statement affected.
     */
    void deleteInPurchaseElsAccountToMaterialNumber(@Param("elsAccount") String elsAccount, @Param("purchaseElsAccountToMaterialNumberList") List<String> purchaseElsAccountToMaterialNumberList, @Param("status") String status);
}
