package com.selbelor.modules.product.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The stock of a product of the purchaser's mall, and the material it is bought as.
 */
@Data
public class PurchaseProductInventoryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Field names match PurchaseProductInventory because the service copies between the two by
     * property name. A field with no same-named counterpart is silently left out.
     */
    private String id;

    private String elsAccount;

    private String productId;

    private String productMaterialCode;

    private BigDecimal inventoryQuantity;
}
