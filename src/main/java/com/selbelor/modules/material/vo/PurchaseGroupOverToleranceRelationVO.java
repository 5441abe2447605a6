/*
 * Pairs a purchase group string with its over-tolerance BigDecimal; Lombok @Data adds getters,
 * setters, equals, hashCode and toString over both fields.
 */
package com.selbelor.modules.material.vo;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PurchaseGroupOverToleranceRelationVO {
    private String purchaseGroup;

    private BigDecimal overTolerance;

    public PurchaseGroupOverToleranceRelationVO(String purchaseGroup, BigDecimal overTolerance) {
        this.purchaseGroup = purchaseGroup;
        this.overTolerance = overTolerance;
    }

    public PurchaseGroupOverToleranceRelationVO() {
    }
}
