/*
 * Plain data bean whose fields are strings except two BigDecimal values, with accessors generated
 * by Lombok.
 */
package com.selbelor.modules.enterpriseorgan.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ElsTopManEnterpriseOrganHeadQueryVo extends BaseEntity {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2165413145L;
    private String platform;
    private String organType;
    private String qualityNum;
    private String qualityFansNum;
    private String playNum;
    private String playTalentNum;
    private String category;
    private String activityNum;
    private String finishActivityNum;

    private String totalSales;
    private String talentNum;
    private String totalSingleGoodsNum;

    private String commissionAvg;
    private String singleQuantityAvg;
    private String serviceGoodsNum;
    private String singleGoodsNum;
    private String singleStoreNum;
    private String serviceStoreNum;
    private String days;
    private String column;
    private String order;
    private String signerNum;

    private String fanNum;
    private String noteNum;
    private String liveNum;
    private String xhsAccount;
    /**
     * Only these two fields are numeric; counts elsewhere stay Strings, so nothing here checks
     * their format.
     */
    private BigDecimal authorNumMin;
    private BigDecimal authorNumMax;
    private String authorNums;
    private String authorTags;
    private String openedPlatforms;

}
