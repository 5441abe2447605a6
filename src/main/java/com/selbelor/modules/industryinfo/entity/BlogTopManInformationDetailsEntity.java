/*
 * Holds one blogger's detail view as a serializable data holder with a profile part, an
 * engagement-metrics part and two integer flags. Lombok @Data generates accessors, equals,
 * hashCode and toString for the outer class and both nested classes, and none of them contains
 * logic.
 */
package com.selbelor.modules.industryinfo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BlogTopManInformationDetailsEntity implements Serializable {

    private TopManInfo topManInfo;

    private TopManCoreData topManCoreData;

    /**
     * Starts at 0 rather than null, because the field initializer runs with the generated
     * no-argument constructor.
     */
    private Integer isCollection = 0;

    /**
     * Also defaults to 0 instead of null.
     */
    private Integer isAdded = 0;

    /**
     * Static, so it can be built without an outer instance; verified is a primitive and defaults
     * to false, never null.
     */
    @Data
    public static class TopManInfo implements Serializable {

        /**
         * 头像url地址
         */
        private String topmanAvatar;

        /**
         * 达人昵称
         */
        private String topmanName;

        /**
         * 博主id
         */
        private String topmanId;

        /**
         * 是否认证
         */
        private boolean verified;

        /**
         * 认证类型
         */
        private String verifiedType;

        /**
         * 认证内容
         */
        private String verifiedTypeExt;

        /**
         * 总粉丝数
         */
        private BigDecimal fanTotal;

        /**
         * 达人地区
         */
        private String topmanRegion;

        /**
         * 达人标签
         */
        private String topmanType;

        /**
         * 合作
         */
        private String partner;
    }

    /**
     * Every metric is a BigDecimal and stays null until set.
     */
    @Data
    public static class TopManCoreData implements Serializable {
        /**
         * 博文数量
         */
        private BigDecimal blogNum;

        /**
         * CPM
         */
        private BigDecimal cpm;

        /**
         * CPE
         */
        private BigDecimal cpe;

        /**
         * 阅读数
         */
        private BigDecimal readNum;

        /**
         * 评论数
         */
        private BigDecimal commentNum;

        /**
         * 转发数
         */
        private BigDecimal forwardNum;

        /**
         * 点赞数
         */
        private BigDecimal likeNum;
    }
}
