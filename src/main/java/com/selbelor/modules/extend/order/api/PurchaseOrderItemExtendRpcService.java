/*
 * Remote lookups that return purchase order item DTOs, either one at a time or as lists. They are
 * keyed by material number, head and item number, account, source ids or main id.
 */
package com.selbelor.modules.extend.order.api;

import com.selbelor.modules.extend.order.dto.PurchaseOrderItemExtendDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface PurchaseOrderItemExtendRpcService {
    
    PurchaseOrderItemExtendDTO getLastByMaterialNumber(String materialNumber);

    /**
     * Needs both the head id and the item number within that head to select a single item.
     */
    PurchaseOrderItemExtendDTO getByNumber(String headId,
                                           String orderItemNumber);

    List<PurchaseOrderItemExtendDTO> listByToElsAccount(String account);

    /**
     * Takes a batch of source ids and returns their items as one flat list.
     */
    List<PurchaseOrderItemExtendDTO> listBySource(List<String> sourceIds);

    List<PurchaseOrderItemExtendDTO> listByMainId(String mainId);

    List<PurchaseOrderItemExtendDTO> queryFrequency(List<String> materialNumberList, String account);

    /**
     * Overload of queryFrequency that takes several accounts instead of one.
     */
    List<PurchaseOrderItemExtendDTO> queryFrequency(List<String> materialNumberList,
                                                    List<String> accountList);

    /**
     * 根据物料编号获取最近两年的采购订单行
     */
    List<PurchaseOrderItemExtendDTO> listLastTwoYearOrderByMaterialNumber(List<String> materialNumberList);
}
