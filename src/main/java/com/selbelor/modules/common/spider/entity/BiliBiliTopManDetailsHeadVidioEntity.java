/*
 * Holds the profile and audience statistics of one content creator, deserialized by Jackson from a
 * JSON payload. Lombok @Data generates the getters, setters, equals, hashCode and toString. Each
 * @JsonProperty maps a snake_case JSON key onto a camelCase field, while nickname, signature and
 * tags carry no annotation and so bind by their own names. The nested Response type wraps this
 * entity in SpiderResponse, AgeDistributions supplies the bucket shape that every distribution
 * list reuses, and UpperPrices holds one price quote. The class only stores values: nothing is
 * computed, validated or defaulted here.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 达人详情基础信息对象
 */
@Data
public class BiliBiliTopManDetailsHeadVidioEntity implements Serializable {

    /**
     * Fixes the Java serialization identity of the entity, so changing it makes streams written
     * with the old value fail to read back with InvalidClassException. Each field type is a
     * wrapper, String, BigDecimal, a List, or a nested class that also implements Serializable,
     * which whole-object serialization relies on. Because numbers and flags use wrapper types, a
     * key absent from the JSON leaves its field null rather than 0, so callers must check before
     * unboxing.
     */
    private static final long serialVersionUID = -4088783714238358596L;

    /** 粉丝年龄分布 */
    @JsonProperty(value = "age_distributions")
    private List<AgeDistributions> ageDistributions;

    /** 观众年龄段 */
    @JsonProperty(value = "age_distributions_audience")
    private List<AgeDistributions> ageDistributionsAudience;

    /** 已关注uid的标签 */
    @JsonProperty(value = "attention_user_distributed_tags")
    private List<String> attentionUserDistributedTags;

    /** 观众关注的uid特征标签 */
    @JsonProperty(value = "attention_user_feature_tags")
    private List<String> attentionUserFeatureTags;

    /** 平均弹幕量 */
    @JsonProperty(value = "average_barrage_cnt")
    private Integer averageBarrageCnt;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_barrage_cnt_other_h")
    private Integer averageBarrageCntOtherH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_barrage_cnt_other_l")
    private String averageBarrageCntOtherL;

    /** 平均收藏量 */
    @JsonProperty(value = "average_collect_cnt")
    private Integer averageCollectCnt;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_collect_cnt_other_h")
    private Integer averageCollectCnt0therH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_collect_cnt_other_l")
    private String averageCollectCnt0therL;

    /** 平均评论数 */
    @JsonProperty(value = "average_comment_cnt")
    private Integer averageCommentCnt;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_comment_cnt_other_h")
    private Integer averageCommentCntOtherH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_comment_cnt_other_l")
    private String averageCommentCntOtherL;

    /** 平均互动率 */
    @JsonProperty(value = "average_interactive_rate")
    private BigDecimal averageInteractiveRate;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_interactive_rate_other_h")
    private BigDecimal averageInteractiveRateOtherH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_interactive_rate_other_l")
    private String averageInteractiveRateOtherL;


    /** 平均点赞量 */
    @JsonProperty(value = "average_like_cnt")
    private Integer averageLikeCnt;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_like_cnt_other_h")
    private Integer averageLikeCntOtherH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_like_cnt_other_l")
    private String averageLikeCntOtherL;

    /** 平均播放量 */
    @JsonProperty(value = "average_play_cnt")
    private Integer averagePlayCnt;

    /** 同品类UP中该指标高值 */
    @JsonProperty(value = "average_play_cnt_other_h")
    private Integer averagePlayCntOtherH;

    /** 同品类UP中该指标低值 */
    @JsonProperty(value = "average_play_cnt_other_l")
    private String averagePlayCntOtherL;

    /** 分类名称 */
    @JsonProperty(value = "category_names")
    private List<String> categoryNames;

    /** 人物标签 */
    @JsonProperty(value = "character_tag")
    private List<String> characterTag;

    /** 粉丝城市分布 */
    @JsonProperty(value = "city_distributions")
    private List<AgeDistributions> cityDistributions;

    /** 粉丝设备分布 */
    @JsonProperty(value = "device_distributions")
    private List<AgeDistributions> deviceDistributions;

    /** 观众设备类型 */
    @JsonProperty(value = "device_distributions_audience")
    private List<AgeDistributions> deviceDistributionsAudience;

    /** 累计被点赞 */
    @JsonProperty(value = "fans_like_num")
    private Integer fansLikeNum;

    /** 总粉丝量 */
    @JsonProperty(value = "fans_num")
    private Integer fansNum;

    /** 观众播放量分布 */
    @JsonProperty(value = "fans_vv_distributions_audience")
    private List<AgeDistributions> fansVvDistributionsAudience;

    /** 达人标签：一级分品类 */
    @JsonProperty(value = "first_categories_profile")
    private List<String> firstCategoriesProfile;

    /** 视频观众：一级品类 */
    @JsonProperty(value = "first_categories_profile_audience")
    private List<String> firstCategoriesProfileAudience;

    /** 性别描述 */
    @JsonProperty(value = "gender_desc")
    private String genderDesc;

    /** 是否有查看直播权限 */
    @JsonProperty(value = "has_view_live_broadcast_auth")
    private Integer hasViewLiveBroadcastAuth;

    /** 是否有查看非标准权限 */
    @JsonProperty(value = "has_view_non_standard_auth")
    private Integer hasViewNonStandardAuth;

    /** 用户头像地址 */
    @JsonProperty(value = "head_img")
    private String headImg;

    /** 是否收藏 */
    @JsonProperty(value = "is_collected")
    private Integer isCollected;

    /** 是否核心账号 */
    @JsonProperty(value = "is_core_account")
    private Integer isCoreAccount;

    /** 是否核心代理 */
    @JsonProperty(value = "is_core_agent")
    private Integer isCoreAgent;

    /** 是否正在直播 */
    @JsonProperty(value = "is_live")
    private Integer isLive;

    /** 是否为新秀 */
    @JsonProperty(value = "is_new_upper")
    private Integer isNewUpper;

    /** 日期信息 */
    @JsonProperty(value = "log_date")
    private String logDate;

    /** 磁力等级 */
    @JsonProperty(value = "magnetic_level")
    private Integer magneticLevel;

    /** 匹配id */
    @JsonProperty(value = "mapping_id")
    private Long mappingId;

    /** MCN 名称 */
    @JsonProperty(value = "mcn_company_name")
    private String mcnCompanyName;

    /** MCNID */
    @JsonProperty(value = "mcn_id")
    private Long mcnId;

    /** 达人昵称 */
    private String nickname;

    /** 达人标签：职业标签 */
    @JsonProperty(value = "occupation_tag")
    private List<String> occupationTag;

    /** 一级分区id */
    @JsonProperty(value = "partition_id")
    private Long partitionId;

    /** 一级分区名称 */
    @JsonProperty(value = "partition_name")
    private String partitionName;

    /** 地区描述 */
    @JsonProperty(value = "region_desc")
    private String regionDesc;

    /** 粉丝性别分布 */
    @JsonProperty(value = "sax_distributions")
    private List<AgeDistributions> saxDistributions;

    /** 观众性别分布 */
    @JsonProperty(value = "sax_distributions_audience")
    private List<AgeDistributions> saxDistributionsAudience;

    /** 达人标签：二级分品类 */
    @JsonProperty(value = "second_categories_profile")
    private List<String> secondCategoriesProfile;

    /** 视频观众：二级品类 */
    @JsonProperty(value = "second_categories_profile_audience")
    private List<String> secondCategoriesProfileAudience;

    /** 二级分区id */
    @JsonProperty(value = "second_partition_id")
    private Long secondPartitionId;

    /** 二级分区名称 */
    @JsonProperty(value = "second_partition_name")
    private String secondPartitionName;

    /** 二级地区描述 */
    @JsonProperty(value = "second_region_desc")
    private String secondRegionDesc;

    /** 签名信息 */
    private String signature;

    /** 达人标签：特色标签 */
    @JsonProperty(value = "spark_tag")
    private List<String> sparkTag;

    /** 状态类型 */
    @JsonProperty(value = "state_types")
    private List<Integer> stateTypes;

    /** 粉丝特征 */
    @JsonProperty(value = "tag_profile")
    private List<AgeDistributions> tagProfile;

    /** 视频观众：特征标签 */
    @JsonProperty(value = "tag_profile_audience")
    private List<AgeDistributions> tagProfileAudience;

    /** 标签 */
    private List<String> tags;

    /** 粉丝地区分布 */
    @JsonProperty(value = "top_region_distributions")
    private List<AgeDistributions> topRegionDistributions;

    /** 观众地区分布 */
    @JsonProperty(value = "top_region_distributions_audience")
    private List<AgeDistributions> topRegionDistributionsAudience;

    /** 视频时长偏好 */
    @JsonProperty(value = "up_duration_distributions")
    private List<AgeDistributions> upDurationDistributions;

    /** up主偏好视频类型 */
    @JsonProperty(value = "up_tid_distributions")
    private List<AgeDistributions> upTidDistributions;

    /** up主基础状态 */
    @JsonProperty(value = "upper_base_status")
    private Integer upperBaseStatus;

    /** 达人id */
    @JsonProperty(value = "upper_mid")
    private Long upperMid;

    /** 报价列表 */
    @JsonProperty(value = "upper_prices")
    private List<UpperPrices> upperPrices;

    /** up主类型 */
    @JsonProperty(value = "upper_type")
    private Integer upperType;

    /** up主类型描述 */
    @JsonProperty(value = "upper_type_desc")
    private String upperTypeDesc;

    /** 视频总个数 */
    @JsonProperty(value = "video_num")
    private Integer videoNum;

    /**
     * Binds the type parameter of SpiderResponse to this entity so the wrapper can be named as a
     * concrete class, for example passed as Response.class to a Jackson reader. Whatever
     * SpiderResponse declares with its type parameter then resolves to
     * BiliBiliTopManDetailsHeadVidioEntity instead of an erased type. It declares no fields of its
     * own, so all response data lives in the superclass.
     */
    @Data
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsHeadVidioEntity> implements Serializable{
        /**
         * Gives the wrapper its own serialization identity, separate from the outer entity's,
         * since a nested static class is serialized as a distinct class.
         */
        private static final long serialVersionUID = -2938144516869739581L;
    }



    /**
     * One bucket of a distribution, holding a description of the bucket and its count. The same
     * shape is reused for the age, gender, city, region, device, play-count, video-duration,
     * preferred-type and feature-tag lists, for both fans and video audiences, so a change here
     * alters how all of those lists deserialize. count is a BigDecimal, so integer and fractional
     * JSON numbers both bind without rounding through a double. For example, the element
     * {"section_desc": "x", "count": 12.5} becomes sectionDesc "x" and count 12.5.
     */
    @Data
    public static class AgeDistributions implements Serializable{

        /**
         * Serialization identity of the bucket class, which has to stay fixed for serialized
         * distribution lists to read back.
         */
        private static final long serialVersionUID = -5342230585903312188L;

        /** 数量 */
        private BigDecimal count;

        /** 区间描述 */
        @JsonProperty(value = "section_desc")
        private String sectionDesc;
    }

    /**
     * One quote in the upperPrices list, identified by priceId and carrying a cooperation type
     * with its description. The market price, the actual price and the discount rate are three
     * independent fields copied from the JSON. This class does not derive any one of them from the
     * others, so a consumer that needs them consistent has to check them itself. isSelected is an
     * Integer flag rather than a boolean, so an absent key stays null and is distinct from an
     * explicit 0.
     */
    @Data
    public static class UpperPrices implements Serializable{

        /**
         * Serialization identity of the quote class, independent of the values used by the outer
         * entity and the other nested classes.
         */
        private static final long serialVersionUID = 1716701795249022673L;

        /** 合作方式 */
        @JsonProperty(value = "cooperation_type")
        private Integer cooperationType;

        /** 合作方式描述 */
        @JsonProperty(value = "cooperation_type_desc")
        private String cooperationTypeDesc;

        /** 实际价格 */
        @JsonProperty(value = "discount_price")
        private BigDecimal discountPrice;

        /** 折扣率 */
        @JsonProperty(value = "discount_rate")
        private BigDecimal discountRate;

        /** 是否选中 */
        @JsonProperty(value = "is_selected")
        private Integer isSelected;

        /** 匹配id */
        @JsonProperty(value = "mapping_id")
        private Long mappingId;

        /** 市场价 */
        @JsonProperty(value = "platform_price")
        private BigDecimal platformPrice;

        /** 报价id */
        @JsonProperty(value = "price_id")
        private Long priceId;
    }

}
