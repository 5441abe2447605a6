package com.selbelor.modules.delivery.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购收货单行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseDeliveryItemDTO extends BaseDTO {

    /**
     * A line matches selectDeliveryItemList when either sourceId or sourceItemId is among the ids.
     * Equality also compares the BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /** 收货单头id */
    private String headId;

    /** 行号 */
    private String itemNumber;

    /** 行状态 */
    private String itemStatus;

    /** 来源单据id（交货计划、送货通知） */
    private String sourceId;

    /** 来源行id */
    private String sourceItemId;

    /** 订单号 */
    private String orderNumber;

    /** 订单行号 */
    private String orderItemNumber;

    /** 物料编码 */
    private String materialNumber;

    /** 物料描述 */
    private String materialDesc;

    /** 工厂 */
    private String factory;

    /** 库存地点 */
    private String storageLocation;

    /** 采购单位 */
    private String purchaseUnit;

    /** 数量 */
    private BigDecimal quantity;
}
