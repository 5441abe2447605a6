package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The supplier's copy of a purchase order head (sale_order_head): its elsAccount is the supplier,
 * its toElsAccount the purchaser and its relationId the id of the purchase order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sale_order_head")
@Accessors(chain = true)
public class SaleOrderHead extends PurchaseOrderHead {

    /**
     * Inherits every PurchaseOrderHead column, including the is_urgency_order and is_freeze
     * mappings, but reads and writes sale_order_head.
     */
    private static final long serialVersionUID = 1L;
}
