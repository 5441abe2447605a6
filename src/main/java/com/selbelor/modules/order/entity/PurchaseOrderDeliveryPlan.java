package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A delivery plan line of a purchase order line (purchase_order_delivery_plan); isPerformance "1" once the performance report has taken it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_delivery_plan")
@Accessors(chain = true)
public class PurchaseOrderDeliveryPlan extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String headId;

    private String toElsAccount;

    private String orderNumber;

    /**
     * The mapper joins this to purchase_order_item.item_number under the same headId, so headId
     * plus this number finds the order line.
     */
    private String orderItemNumber;

    private String itemNumber;

    private BigDecimal quantity;

    private String purchaseUnit;

    private Date requireDate;

    private Date planDeliveryDate;

    private BigDecimal planDeliveryQuantity;

    private BigDecimal deliveryQuantity;

    private BigDecimal receiveQuantity;

    private String documentId;

    private String documentItemId;

    private String documentParentId;

    /**
     * Only the exact string "1" counts as taken; the mapper's query treats null and every other
     * value as not yet taken.
     */
    private String isPerformance;

    private Date performanceBaseDate;
}
