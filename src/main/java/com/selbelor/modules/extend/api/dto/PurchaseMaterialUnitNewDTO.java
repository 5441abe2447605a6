/*
 * Serializable data holder pairing a material number with an object unit and amount and a basic
 * unit and amount.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class PurchaseMaterialUnitNewDTO implements Serializable {
    private String materialNumber;
    private String objectUnit;
    private BigDecimal objectAmount;
    private String basicUnit;
    private BigDecimal basicAmount;
}
