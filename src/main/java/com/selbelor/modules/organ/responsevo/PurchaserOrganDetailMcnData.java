/*
 * Carries an MCN agency's detail metrics for a response: counts and rates held as BigDecimal, plus
 * three lists of top-ranked share entries, each pairing a name with a proportion. Lombok's @Data
 * generates accessors, equals, hashCode and toString. Each list starts as an empty ArrayList, so a
 * freshly built object yields empty lists rather than null until a setter replaces them.
 */
package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * MCN机构返回类
 */
@Data
public class PurchaserOrganDetailMcnData implements Serializable {

    /** 达人数量 数字格式*/
    private BigDecimal talentNum;

    /** 粉丝量 数字格式*/
    private BigDecimal fansNum;

    /** 优质主播数 数字格式*/
    private BigDecimal qualityNum;

    /** 优质主播粉丝量 数字格式*/
    private BigDecimal qualityFansNum;

    /** 播放量 数字格式*/
    private BigDecimal playNum;

    /** 带货播放量 数字格式*/
    private BigDecimal playTalentNum;

    /** 主播爆单率 数字格式*/
    private BigDecimal burstOrder;

    /** 入榜天数 数字格式*/
    private BigDecimal intoRanking;

    /** TOP行业发布占比 数组格式*/
    private List<PurchaserOrganIndustryReleaseBody> industrys = new ArrayList<>();

    /** TOP粉丝等级发布占比 数组格式*/
    private List<PurchaserOrganGradeReleaseBody> grades = new ArrayList<>();

    /** TOP粉丝发布占比 数组格式*/
    private List<PurchaserOrganFansReleaseBody> fans = new ArrayList<>();

    /**
     * One entry of the industrys list, pairing an industry name with its share.
     */
    @Data
    public static class PurchaserOrganIndustryReleaseBody implements Serializable{
        /** 行业名称*/
        private String category;
        /** 行业占比*/
        private BigDecimal categoryProportion;
    }

    /**
     * One entry of the grades list, pairing a fan grade with its share.
     */
    @Data
    public static class PurchaserOrganGradeReleaseBody implements Serializable{
        /** 粉丝等级名称*/
        private String grade;
        /** 粉丝等级占比*/
        private BigDecimal gradeProportion;
    }

    /**
     * One entry of the fans list, pairing a fan name with its share.
     */
    @Data
    public static class PurchaserOrganFansReleaseBody implements Serializable{
        /** 粉丝名称*/
        private String fans;
        /** 粉丝一级占比*/
        private BigDecimal fansOneProportion;
    }
}
