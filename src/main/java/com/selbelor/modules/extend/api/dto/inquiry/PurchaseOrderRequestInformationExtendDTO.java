/*
 * Carries one link between an order line and a request line: both head and line ids, plus
 * requested, ordered and released quantities and piece counts as BigDecimal. Lombok generates the
 * accessors, and equals and hashCode ignore BaseDTO fields.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @desc: 订单行带出需求信息
 */

@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderRequestInformationExtendDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**订单头id*/
    private String orderHeadId;
    /**订单行id*/
    private String orderItemId;
    /**需求头id*/
    private String requestHeadId;
    /**需求行id*/
    private String requestItemId;
    /**需求数量*/
    private BigDecimal requestQuantity;
    /**已下单数量*/
    private BigDecimal toOrderQuantity;
    /**该订单释放数量*/
    private BigDecimal relaseOrderQuantity;
    /**已下单箱数*/
    private BigDecimal toOrderPieces;
    /**该订单释放箱数*/
    private BigDecimal relaseOrderPieces;
}
