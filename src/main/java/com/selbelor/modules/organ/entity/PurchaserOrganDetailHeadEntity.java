/*
 * Holds the header data for a purchaser organization's detail view as one bean made of seven
 * sections: six nested value objects and one list of category rows. The head creates every section
 * empty when it is built, so a section's getter returns null only if a setter has put null there.
 * Each nested class is static and has its own public no-arg constructor, so a section can be built
 * and filled on its own before it is set on a head. Lombok generates the accessors, equality and
 * toString for the head and for every section.
 */
package com.selbelor.modules.organ.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok equality compares all sections. Two heads that still hold the empty defaults compare
 * equal, and the same is true of their nested objects whose fields are all null.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PurchaserOrganDetailHeadEntity implements Serializable {
    /**机构基础信息*/
    private OrganBaseData organBaseData = new OrganBaseData();
    /**类目推广价格排名*/
    List<OrganHotPushData> organHotPushData = new ArrayList<>();
    /**头部达人*/
    private OrganMcnTopData organMcnTopData= new OrganMcnTopData();
    /**爆款招商*/
    private OrganAttractData organAttractData= new OrganAttractData();
    /**货品团服*/
    private OrganGoodsData organGoodsData= new OrganGoodsData();
    /**达人推广*/
    private OrganMcnData organMcnData= new OrganMcnData();
    /**品牌类目*/
    private OrganCategoryData organCategoryData= new OrganCategoryData();

    /**
     * Every field here is a String, so values such as days stay as text and are never parsed or
     * range-checked.
     */
    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganBaseData {
        /**
         * This one shared instance is an empty OrganBaseData. All its fields stay
         * null, so readers must expect null values rather than a missing section.
         */
        private static final OrganBaseData defaultBean = new OrganBaseData();
        private String id;
        /**达人Logo 达人主页 等图标*/
        private String logo;
        /**机构名称*/
        private String organName;
        /**成交*/
        private String days;
        /**认证企业*/
        private String authenEnterprise;
        /**机构类型*/
        private String organType;
    }
    /**
     * Each entry of the head's organHotPushData list is one of these rows. The list starts empty,
     * accepts duplicates, and compares in order, so the same rows in a different order make two
     * heads unequal.
     */
    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganHotPushData {
        /**
         * Static fields are skipped by Lombok's getters, setters, equals, hashCode and toString,
         * so defaultBean never takes part in a section's equality or its printed form.
         */
        private static final OrganHotPushData defaultBean = new OrganHotPushData();
        private String category;

        /**
         * Generated equals uses BigDecimal.equals, which also compares scale: a row holding 0.5
         * does not equal one holding 0.50.
         */
        private BigDecimal categoryProportion;
    }

    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganMcnTopData {
        private static final OrganMcnTopData defaultBean = new OrganMcnTopData();
        private BigDecimal talentNum;
        private BigDecimal fansNum;
    }

    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganAttractData {
        private static final OrganAttractData defaultBean = new OrganAttractData();
        private BigDecimal activityNum;
        private BigDecimal finishActivityNum;
    }

    /**
     * All twelve BigDecimal fields are null until set. activityNum and finishActivityNum share
     * their names with OrganAttractData's fields but live in a separate object, so setting one
     * never changes the other.
     */
    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganGoodsData {
        private static final OrganGoodsData defaultBean = new OrganGoodsData();
        /**
         * 店铺合作总数
         */
        private BigDecimal activityNum;
        /**
         * 带货量级
         */
        private BigDecimal finishActivityNum;
        /**
         * 累计带货总额
         */
        private BigDecimal totalSales;
        /**
         * 带货达人数
         */
        private BigDecimal talentNum;
        /**
         * 单链接总数
         */
        private BigDecimal singleGoodsNum;
        /**
         * 单链接带货店铺数
         */
        private BigDecimal singleStoreNum;
        /**
         * 平均佣金率
         */
        private BigDecimal commissionAvg;
        /**
         * 主推总数
         */
        private BigDecimal totalSingleGoodsNum;
        /**
         * 单条短视频商品平均数
         */
        private BigDecimal singleQuantityAvg;
        /**
         * 服务商品数
         */
        private BigDecimal serviceGoodsNum;
        /**
         * 服务带货店铺数
         */
        private BigDecimal serviceStoreNum;
        /**
         * 平均服务费率
         */
        private BigDecimal serviceFeeAvg;
    }

    /**
     * talentNum and fansNum repeat names from OrganMcnTopData, but the head keeps each section as
     * its own instance, so the two pairs of values are held independently.
     */
    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganMcnData {
        private static final OrganMcnData defaultBean = new OrganMcnData();
        /**
         * 千粉达人数
         */
        private BigDecimal talentNum;
        /**
         * 累计粉丝总量
         */
        private BigDecimal fansNum;
        /**
         * 优质达人数
         */
        private BigDecimal qualityNum;
        /**
         * 优质达人粉丝量
         */
        private BigDecimal qualityFansNum;
        /**
         * 累计播放量
         */
        private BigDecimal playNum;
        /**
         * 累计参与达人数
         */
        private BigDecimal playTalentNum;
        /**
         * 热度爆单
         */
        private BigDecimal burstOrder;
        /**
         * 累计进榜上榜达人数
         */
        private BigDecimal intoRanking;
    }

    @NoArgsConstructor
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OrganCategoryData {
        private static final OrganCategoryData defaultBean = new OrganCategoryData();
        /**类目*/
        private String category;
        /**
         * categoryId is held as text beside category, and nothing in this class checks that the
         * two belong together.
         */
        private String categoryId;

    }

}
