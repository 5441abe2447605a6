/*
 * Carries one link between a purchase order line and a demand plan line, with the quantity
 * requested, the quantity not yet released and the quantity released.
 */
package com.selbelor.modules.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * @desc 采购订单需采关联表DTO
 */
@Data
public class PurchaseOrderRequestDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**订单头id*/
    private  String   orderHeadId;
    /**订单行id**/
    private  String   orderItemId;
    /**需求计划头id*/
    private  String   requestHeadId;
    /**需求计划行id*/
    private  String   requestItemId;
    /**订单需求数量*/
    private BigDecimal requestQuantity;
    /**以订单未发布数量*/
    private BigDecimal toOrderQuantity;
    /**已发布数量**/
    private BigDecimal relaseOrderQuantity;
}
