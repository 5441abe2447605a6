/*
 * Plain Lombok bean carrying a shop's title, logo and promotion figures, with no table or export
 * annotations on it.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * Equality here includes BaseEntity fields (callSuper = true), unlike TopManShopItemList. Setters
 * return void because chained accessors are not enabled. The GMV fields are named gmvLow/gmvHigh,
 * not popularizeGmvLow/popularizeGmvHigh, so name-based property copying from the table entity
 * leaves them unset.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class TopManShopListEntity extends BaseEntity {
    /**
     * Explicit serial version, so recompiling does not change the serialized form identifier.
     */
    private static final long serialVersionUID = -8566727048410629561L;

    /**
     * shopId 店铺ID
     */
    private String shopId;

    /**
     * shopTitle 店铺标题
     */
    private String shopTitle;

    /**
     * shopLogo 店铺logo
     */
    private String shopLogo;

    /**
     * popularizeGoodsQuantity 推广商品数
     */
    private BigDecimal popularizeGoodsQuantity;

    /**
     * gmvLow 推广GMV-最低
     */
    private BigDecimal gmvLow;

    /**
     * gmvHigh 推广GMV-最高
     */
    private BigDecimal gmvHigh;

    /**
     * liveQuantity 关联直播场次
     */
    private BigDecimal liveQuantity;

    /**
     * videoQuantity 关联短视频数
     */
    private BigDecimal videoQuantity;
}
