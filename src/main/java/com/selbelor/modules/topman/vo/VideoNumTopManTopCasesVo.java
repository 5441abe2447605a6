/*
 * Holds one serializable result of top cases, built with Lombok so that getters, setters, equals,
 * hashCode and toString are generated rather than written by hand. The outer object extends
 * TopManContrastVO and adds a list of cases. Each case groups three nested value types: an
 * industry, an order and a publisher. No field has a default, so every reference starts as null
 * until it is set.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * With callSuper set to true, equals and hashCode also compare the fields inherited from
 * TopManContrastVO, so two objects with equal item lists but different inherited values are
 * unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class VideoNumTopManTopCasesVo extends TopManContrastVO implements Serializable {

    private static final long serialVersionUID = -8631837289282211813L;

    List<Cases> item;


    /**
     * Each case links one industry, one order and one publisher, and any of the three may be null.
     */
    @Data
    @EqualsAndHashCode
    public static class Cases implements Serializable {

        private static final long serialVersionUID = -8631837289280211813L;

        private Industry industry;

        private Order order;

        private Publisher publisher;

    }

    @EqualsAndHashCode
    @Data
    public static class Industry implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 点赞（个）
         */
        private Integer heart_pv;
        /**
         * 行业名称
         */
        private String  name;
        /**
         * 阅读量（个）
         */
        private Integer read_pv;

    }

    /**
     * The counts use Integer wrappers, so a missing count stays null rather than 0, and unboxing
     * it into an int throws NullPointerException.
     */
    @EqualsAndHashCode
    @Data
    public static class Order implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 广告主id
         */
        private String  ader_appid;
        /**
         * 广告主头像
         */
        private String  ader_avatar;
        /**
         * 广告主名称
         */
        private String  ader_name;
        /**
         * 订单id
         */
        private String  aid;
        /**
         * 评论数（个）
         */
        private Integer comment_pv;
        /**
         * 描述
         */
        private String  description;
        /**
         * 收藏数（个）
         */
        private Integer fav_pv;
        /**
         * 点赞数（个）
         */
        private Integer heart_pv;
        /**
         * 发布id
         */
        private String  publisher_appid;
        /**
         * 阅读量
         */
        private Integer read_pv;
        /**
         * 发布时间 + 日期
         */
        private String  release_date;
        /**
         * 稿件id
         */
        private String  release_export_id;
        /**
         * 转发数
         */
        private Integer share_pv;

    }


    /**
     * Generated equality compares every field, including the tags list through List.equals, so tag
     * order matters.
     */
    @Data
    @EqualsAndHashCode
    public static class Publisher implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 品牌商
         */
        private String auth_company;
        /**
         * 公众号名
         */
        private String nickname;

        private String appid;//平台id

        private String topmanId;//平台ID

        private String avatar;//头像

        private String auth_profession;//公司职业

        private Integer avg_interaction_count;//互动频率（人）

        private Integer avg_like_count;//近期日均点赞

        private Integer avg_read_count;//近期日均阅读

        private Integer category_level1;//一级分类

        private Integer category_level2;//二级分类

        /**
         * Several cities share this one string, so callers must split it themselves.
         */
        private String city_label;//城市，用，分割

        private Integer expected_cpm;

        private Integer fans_num;//粉丝数量

        private Integer fans_num_growth_rate;//粉丝3个月增长率

        private Integer fans_num_increment;

        private Integer interaction_rate;//互动率

        private String long_video_price;

        private Integer long_video_price_deprecated;

        private Integer median_read_count;//日均阅读阅读

        private Integer play_finish_rate;//视频完播率

        /**
         * Only codes 1 to 4 carry the listed meanings, and nothing here rejects other values.
         */
        private Integer plus_v;//1个人号 2个人号重点垂直领域 3 个人号网红 4媒体号

        private String qr_code;//二维码链接

        private String recall_type;

        private String release_date;//发布时间 + 日期

        private String short_video_price;

        private String short_video_price_deprecated;

        private String synopsis;//简介

        private List<String> tags;//风格标签组

        private String view_id;

    }

}
