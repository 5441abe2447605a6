/*
 * Holds one material line item as plain data, with getters, setters, equals, hashCode and toString
 * generated by Lombok rather than written here, and no logic of its own.
 */
package com.selbelor.modules.result.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Chained accessors make each setter return this, so an instance can be filled as new
 * PurchaseResultSupplierItemDTO().setMaterialId(a).setPrice(b).
 */
@Accessors(chain = true)
@Data
@NoArgsConstructor
public class PurchaseResultSupplierItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    private String headId;
    private String resultId;
    private String resultNumber;
    private String materialId;

    private String materialName;

    private String materialNumber;

    private String materialDesc;

    private String materialModel;

    private String materialSpec;
    private String oldMaterialNumber;

    private String purchaseType;

    private BigDecimal requireQuantity;

    private String quantityUnit;
    private BigDecimal price;
    private BigDecimal netPrice;

    private String taxCode;

    /**
     * Unlike the BigDecimal amount fields, the tax rate is kept as text, so any arithmetic with it
     * must parse it first.
     */
    private String taxRate;

    private BigDecimal taxAmount;

    private BigDecimal netAmount;

    private String currency;
    private String sourceType;

    private String sourceId;

    private String sourceNumber;

    private String sourceItemNumber;

    private String sourceItemId;
    private String requestItemId;
    private String requestItemNumber;
    private String requestNumber;
    private String cateCode;
    private String cateName;
    
    private BigDecimal exchangeRate;
}
