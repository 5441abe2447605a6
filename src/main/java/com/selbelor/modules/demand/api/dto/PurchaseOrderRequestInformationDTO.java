package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 订单行与采购申请行的转单关系（purchase_order_request_information）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseOrderRequestInformationDTO extends BaseDTO {

    /**
     * Kept fixed so a serialized DTO still reads after compatible field changes. Change it when a
     * field change breaks that.
     */
    private static final long serialVersionUID = 1L;

    /** 订单头ID */
    private String orderHeadId;

    /** 订单行ID */
    private String orderItemId;

    /** 申请头ID */
    private String requestHeadId;

    /** 申请行ID */
    private String requestItemId;

    /** 申请数量 */
    private BigDecimal requestQuantity;

    /** 转订单数量 */
    private BigDecimal toOrderQuantity;

    /** 订单释放数量 */
    private BigDecimal relaseOrderQuantity;

    /** 数据版本 */
    private Integer dataVersion;
}
