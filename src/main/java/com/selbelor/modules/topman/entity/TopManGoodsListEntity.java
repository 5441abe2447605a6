package com.selbelor.modules.topman.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A goods that a Douyin talent sold, as the talent's detail page lists it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TopManGoodsListEntity extends BaseEntity {

    /**
     * Equality includes the BaseEntity fields (callSuper = true), unlike the other talent entities
     * here.
     */
    private static final long serialVersionUID = 1L;

    private String goodsId;

    private String goodsTitle;

    private String goodsPicture;

    private BigDecimal goodsPrice;

    private BigDecimal goodsSaleAmountLow;

    private BigDecimal goodsSaleAmountHigh;

    private BigDecimal liveQuantity;

    private BigDecimal videoQuantity;
}
