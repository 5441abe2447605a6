/*
 * Holds the product, price, quantity and sourcing fields of one purchase cart entry, with no logic
 * of its own. Lombok generates accessors, equals, hashCode and toString, and its setters return
 * the object so calls can be chained.
 */
package com.selbelor.modules.extend.store.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseUserCartDTO extends BaseDTO {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String productName;

    private String productImage;

    private String productOrder;

    private BigDecimal productPrice;

    private String productType;

    private String productTypeText;

    private String productId;

    private String productLink;

    /**
     * BigDecimal allows fractional quantities, such as 2.5 units.
     */
    private BigDecimal productCount;

    /**
     * Boxed Integer flags stay null when unset, so callers must check for null before unboxing.
     */
    private Integer withVirtual;

    private Integer withRefund;

    private String materialSpecification;

    private String basicUnit;

    private String brandName;

    private String materialColour;

    private String enable;

    private String productOrigin;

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
