package com.selbelor.modules.product.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The stock of a product of the purchaser's mall and the material it is bought as (purchase_product_inventory).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_product_inventory")
@Accessors(chain = true)
public class PurchaseProductInventory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stock rows are removed together by product_id when a product is deleted through the service.
     */
    private String productId;

    private String productMaterialCode;

    /**
     * deductQuantity subtracts only when this holds at least the amount. For example, 5 minus 3
     * leaves 2, while asking for 6 changes nothing and returns 0.
     */
    private BigDecimal inventoryQuantity;
}
