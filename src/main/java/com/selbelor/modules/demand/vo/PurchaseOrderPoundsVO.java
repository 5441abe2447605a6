/*
 * Result row pairing a weighbridge slip number with its net weight, as returned by the pounds
 * lookup. Lombok generates the accessors, and equals and hashCode ignore the BaseEntity fields.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderPoundsVO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 磅单号 */
    @KeyWord
    @ApiModelProperty(value = "磅单号", position = 2)
    private String poundsNumber;

    /** 净重 */
    @ApiModelProperty(value = "净重", position = 5)
    private BigDecimal netWeight;

}
