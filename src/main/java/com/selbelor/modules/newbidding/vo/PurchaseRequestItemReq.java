/*
 * Holds purchase request item fields: source item IDs, supplier name and ID, order number, status
 * and a quantity to order.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * The generated equals and hashCode ignore BaseDTO fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseRequestItemReq extends BaseDTO {

    private List<String> sourceItemIds;

    private String supplierName;

    private String supplierId;

    private String orderNumber;

    private String status;

    private BigDecimal toOrderQuantity;

    private String sourceItemId;

    /**
     * Declaring the two-argument constructor removes Java's implicit default one, so this no-arg
     * constructor keeps empty instances creatable.
     */
    public PurchaseRequestItemReq(){};

    public PurchaseRequestItemReq(String sourceItemId, BigDecimal toOrderQuantity){
        this.sourceItemId = sourceItemId;
        this.toOrderQuantity = toOrderQuantity;
    }
}
