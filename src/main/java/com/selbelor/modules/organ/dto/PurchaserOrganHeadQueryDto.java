/*
 * Holds filter criteria for querying organs across platforms, covering organ metrics, contact
 * details and signed-talent counts. Every criterion is a String, so whoever reads a field must
 * parse any numeric value or range. Lombok generates the accessors and equals/hashCode.
 */
package com.selbelor.modules.organ.dto;

import com.selbelor.common.system.base.entity.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 多平台机构筛选条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaserOrganHeadQueryDto extends BaseEntity implements Serializable {
    /**
     * Explicit serialization version id; changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 2165413145L;

    //==========机构筛选条件
    /** 平台 */
    private String platform;
    /** 机构类型 */
    private String organType;
    /**
     * Numeric-looking filters such as these counts are still strings, so an empty or non-numeric
     * value reaches the query layer unparsed.
     */
    private String qualityNum;
    private String qualityFansNum;
    private String playNum;
    private String playTalentNum;
    /** 带货品类 */
    private String category;
    /**	总推广活动数  */
    private String activityNum;
    /**	已结束活动数  */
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
    private String customerPrice;
    /**
     * Because callSuper is false, two DTOs with the same filters but different BaseEntity fields
     * compare equal.
     */
    private String column;
    private String order;

    //==========联系方式
    /** 联系方式 */
    private String linkInformation;

    //==========签约博主筛选
    /** 签约博主数 */
    private String signerNum;

    //==========其他
    /** 粉丝数 */
    private String fanNum;
    /** 笔记数 */
    private String noteNum;
    /** 直播数 */
    private String liveNum;
    /**	小红书账号 */
    private String xhsAccount;
    /**	推广达人数 */
    private String promotionPromoterCount;
    /**	推广单品数 */
    private String promotionItemCount;
    /**	mcn等级 */
    private String level;
    /**	mcn推广GMV */
    private String promotionGmv;
}
