package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A line of a delivery note (purchase_delivery_item); its source is an order delivery plan or a delivery
 * notice (sourceId the document, sourceItemId the line or plan).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_delivery_item")
@Accessors(chain = true)
public class PurchaseDeliveryItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * headId and deliveryNumber tie the line to its delivery note head.
     */
    private String headId;

    private String deliveryNumber;

    private String itemNumber;

    private String itemStatus;

    /**
     * Filled for both kinds of source: sourceId names the document, and sourceItemId names its
     * line or plan.
     */
    private String sourceId;

    private String sourceItemId;

    private String orderNumber;

    private String orderItemNumber;

    private String materialNumber;

    private String materialDesc;

    private String factory;

    private String storageLocation;

    private String purchaseUnit;

    private BigDecimal quantity;

    private String baiyaoBatchNumber;
}
