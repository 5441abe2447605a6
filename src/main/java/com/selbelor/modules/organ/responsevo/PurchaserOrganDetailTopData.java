/*
 * Holds an agency's ranking-card data: identity and rank labels as strings, activity and audience
 * counts as BigDecimal, and a list of main video category shares. The list starts empty, and
 * Lombok's @Data supplies the accessors.
 */
package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 机构返回类
 */
@Data
public class PurchaserOrganDetailTopData implements Serializable {

    /** 机构ID*/
    private String id;

    /** TOP机构排行榜*/
    private String rank;

    /** 类型排行榜*/
    private String categoryRank;

    /** 机构头像*/
    private String logo;

    /** 机构名称*/
    private String organName;

    /** 入驻时长*/
    private String settledDays;

    /** 认证主体类型*/
    private String authenEnterprise;

    /** 机构类型*/
    private String organType;

    /** 活动数量*/
    private BigDecimal activityNum;

    /** 已结束活动数量*/
    private BigDecimal finishActivityNum;

    /** 达人数量*/
    private BigDecimal talentNum;

    /** 粉丝量*/
    private BigDecimal fansNum;

    /** 资质审核状态*/
    private String status;

    /** 发布视频主要品类占比*/
    private List<OrganMainPushData> organMainPushData = new ArrayList<>();

    /**
     * One entry of organMainPushData, pairing a category name with its proportion.
     */
    @Data
    public static class OrganMainPushData {
        /** 发布视频主要品类*/
        private String category;

        /** 发布视频占比*/
        private BigDecimal categoryProportion;

        private final static OrganMainPushData defaultBean = new OrganMainPushData();
    }
}
