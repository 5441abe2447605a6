package com.selbelor.modules.organ.responsevo;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Row of the attract (investment promotion) organ list: the organ head with the figures of its
 * attract item.
 */
@Data
public class PurchaserOrganAttractBodyData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    private String logo;
    private String organName;
    private String organCode;
    private String organType;
    /**
     * Kept as text, while the counts and amounts below are BigDecimal.
     */
    private String settledDays;
    private String link;
    private String linkInformation;
    private String wechat;
    private String status;
    private String category;
    private String categoryId;
    /**
     * Counts, sums and averages are BigDecimal, so averages such as commissionAvg keep their
     * fractional digits.
     */
    private BigDecimal activityNum;
    private BigDecimal finishActivityNum;
    private BigDecimal totalSales;
    private BigDecimal talentNum;
    private BigDecimal singleGoodsNum;
    private BigDecimal singleStoreNum;
    private BigDecimal commissionAvg;
    private BigDecimal totalSingleGoodsNum;
    private BigDecimal singleQuantityAvg;
    private BigDecimal serviceGoodsNum;
    private BigDecimal serviceStoreNum;
    private BigDecimal serviceFeeAvg;
    private BigDecimal customerPrice;
}
