package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.DemandInformationDTO;
import com.selbelor.modules.extend.api.entity.PurchaseExtendOrderItem;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order line operations, covering saving, demand totals across linked orders, relation lookup and
 * the urgent-contract check.
 */
public interface PurchaseOrderItemExtendService {

    /**
     * Persists a single order line entity.
     */
    void save(PurchaseExtendOrderItem orderItem);

    /**
     * 找到父子关联父虚订单/子订单更改前后总需求数量
     *
     * @param requirementInformationDto 需求信息
     * @return {@link BigDecimal} 数量相加
     */
    BigDecimal calculateDemandQuantity(DemandInformationDTO requirementInformationDto);

    /**
     * Returns the ids linked to the given record id as a list of strings.
     */
    List<String> getRelationIdList(String currentId);

    /**
     * 判定是否是新模式采购过来的订单
     * @param orderNumber 订单编号
     * @param elsAccount 来源账号
     * @return Boolean true-是 false-否
     */
    boolean validUrgentPurchaseContract(String orderNumber, String elsAccount);
}
