package com.selbelor.modules.pool.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * An order of the purchase pool (pool_order_head): the cart lines of one supplier of the mall, ordered
 * by a purchaser account.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("pool_order_head")
@Accessors(chain = true)
public class PoolOrderHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String orderNumber;

    /**
     * Supplier account, taken from the product creator of the cart lines.
     */
    private String toElsAccount;

    private String supplierName;

    private String orderStatus;

    /**
     * Sum of the priced line amounts; unpriced lines add nothing.
     */
    private BigDecimal totalAmount;
}
