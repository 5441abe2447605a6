package com.selbelor.modules.pool.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A line of an order of the purchase pool (pool_order_item): the product, its stock and the ordered
 * quantity at the cart's price.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("pool_order_item")
@Accessors(chain = true)
public class PoolOrderItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Set only after the head is inserted and has its id.
     */
    private String headId;

    private String orderNumber;

    /**
     * One-based position within its order, kept as text.
     */
    private String itemNumber;

    private String productId;

    private String productName;

    private String productInventoryId;

    private BigDecimal productPrice;

    private BigDecimal productCount;

    /**
     * Price times count; stays null for an unpriced line.
     */
    private BigDecimal amount;
}
