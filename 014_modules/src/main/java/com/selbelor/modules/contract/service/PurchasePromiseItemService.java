/*
 * Reads purchase promise items by head id and as DTO lists. It also includes a reconciliation
 * check over a set of suppliers.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购承诺详情
 */
public interface PurchasePromiseItemService extends IService<PurchasePromiseItem> {

    /**
     * 通过主表id查询子表数据
     */
    public List<PurchasePromiseItem> selectByMainId(String mainId);


    List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO);

    /**
     * Supplier ids come as a Set, so duplicates are collapsed before the call. It returns promise
     * DTOs, in the same way that the acceptance service's check returns acceptance DTOs.
     */
    List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> supplierIds);
}
