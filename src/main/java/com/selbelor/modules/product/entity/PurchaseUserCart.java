package com.selbelor.modules.product.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A line of a purchaser user's shopping cart in the mall (purchase_user_cart); the user is the one who
 * added it (create_by).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_user_cart")
@Accessors(chain = true)
public class PurchaseUserCart extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The account and creator that ownLines filters on are inherited from BaseEntity. Fields here
     * must keep the PurchaseUserCartDTO property names, because the service copies by name.
     */
    private String productName;

    private String productImage;

    private String productOrder;

    private BigDecimal productPrice;

    private String productType;

    private String productTypeText;

    private String productId;

    private String productLink;

    private BigDecimal productCount;

    private Integer withVirtual;

    private Integer withRefund;

    private String materialSpecification;

    private String basicUnit;

    private String brandName;

    private String materialColour;

    private String enable;

    private String productOrigin;

    /**
     * Copied from the DTO as is. Nothing in this class checks it against a stock row.
     */
    private String productInventoryId;

    private String productSpecId;

    private String weight;

    private String purchaseCatalogName;

    private String purchaseCatalogType;

    private String productCreateBy;

    private String productCreateByElesAccount;

    private BigDecimal minimumPurchase;

    private String dataSource;

    private String platformCode;

    private String skuCode;

    private String productSourceId;
}
