/*
 * Holds a similar-creator comparison result: a list of creator records in item plus a separate
 * total_num, on top of the fields inherited from TopManContrastVO. Lombok @Data generates
 * accessors, equals, hashCode and toString for every class here, so snake_case fields get
 * accessors named as written, such as getTotal_num. The nested video, live and core data classes
 * are independent holders that none of the outer class's fields refer to.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare the fields inherited from
 * TopManContrastVO, so two results with the same item and total_num but different parent fields
 * are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class VideoNumTopManTopSimilarVO extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = -8631837289280210813L;

    private List<TopManInfo> item;
    /**
     * Stored apart from item, and nothing here ties it to item.size().
     */
    private Integer total_num;

    /**
     * Without callSuper, equality covers only the fields declared in this class, which is all it
     * has, since it extends Object directly.
     */
    @EqualsAndHashCode()
    @Data
    public static class TopManInfo implements Serializable {

        private static final long serialVersionUID = -8631837289280210812L;
        private String auth_company;
        private String nickname;
        private String appid;
        //达人id
        private String topmanId;
        private String avatar;
        private String auth_profession;

        private Integer avg_interaction_count;
        private Integer avg_like_count;
        private Integer avg_read_count;

        private Integer category_level1;
        private Integer category_level2;
        private String city_label;

        //达人预期cpm
        private Integer expected_cpm;
        //粉丝量
        private Integer fans_num;
        //粉丝增长率
        private Integer fans_num_growth_rate;
        //粉丝量增量
        private Integer fans_num_increment;
        private Integer interaction_rate;

        /**
         * long_video_price is a String while its _deprecated counterpart is an Integer; both short
         * video price fields are Strings, so callers must read each with its own type.
         */
        private String long_video_price;
        private Integer long_video_price_deprecated;

        private Integer median_read_count;
        private Integer play_finish_rate;
        //是否蓝v
        private Integer plus_v;
        //达人二维码
        private String qr_code;
        private String recall_type;
        private String release_date;

        private String short_video_price;
        private String short_video_price_deprecated;

        private String synopsis;

        private List<String> tags;
        private String view_id;
    }

    @EqualsAndHashCode
    @Data
    public static class TopManVideoData implements Serializable {

        private static final long serialVersionUID = -8358034269252159743L;
        private Integer avgPlay;
        private Integer avgLike;
        private Integer avgComments;
        /**
         * The only BigDecimal here, while the other averages are whole Integers.
         */
        private BigDecimal avgInteractionRate;
        private Integer avgProjectiles;
        private Integer avgCollections;
        private Integer videoNum;
        private Integer likeNum;
        private Integer playNum;
        private String topmanAvatar;
        private String topmanName;

    }

    @EqualsAndHashCode
    @Data
    public static class TopManLiveData implements Serializable {

        private static final long serialVersionUID = 6940362707810777360L;
        private Integer topmanLiveLevel;
        private Integer livePopularityPeak;
        private Integer largeNum;
        private Integer fanMedal;
        private String authentication;
        private String topmanAvatar;
        private String topmanName;
    }

    @EqualsAndHashCode
    @Data
    public static class TopManCoreData implements Serializable {

        /**
         * Holds totals only, without averages, and adds a readNum that the video holder lacks.
         */
        private static final long serialVersionUID = -4475505314689107273L;

        private Integer videoNum;
        private Integer likeNum;
        private Integer playNum;
        private Integer readNum;
    }

}
