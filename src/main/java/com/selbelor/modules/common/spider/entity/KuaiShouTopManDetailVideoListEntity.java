/*
 * Holds a creator's video list as a list of per-video records plus a total count. Response binds
 * SpiderResponse's type parameter to this entity. Lombok @Data generates accessors, equals,
 * hashCode and toString for both data classes.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
public class KuaiShouTopManDetailVideoListEntity implements Serializable {

    private static final long serialVersionUID = 2041535173263470521L;

    /**
     * Lombok's setter stores the given list reference, and total is set on its own rather than
     * derived from this list's size.
     */
    private List<VideoList> videoList;

    /**
     * 共多少条
     */
    private Integer total;

    /**
     * Because callSuper is false, equals and hashCode skip SpiderResponse's fields.
     */
    @ToString
    @EqualsAndHashCode(callSuper = false)
    public static class Response extends SpiderResponse<KuaiShouTopManDetailVideoListEntity> implements Serializable {
        private static final long serialVersionUID = -2870988794513914721L;

    }

    /**
     * Counts are Integers, but totalSale and videoGpm stay Strings, so they are carried as text
     * and never parsed here.
     */
    @Data
    public static class VideoList implements Serializable {


        private static final long serialVersionUID = -655618060846090953L;

        /**
         * 视频id
         */
        private Long videoId;

        /**
         * 推广人
         */
        private String promoterName;

        /**
         * 封面
         */
        private String videoImgUrl;

        /**
         * 视频标题
         */
        private String videoTitle;

        /**
         * 发布时间
         */
        private Long videoPublishTime;

        /**
         * 观看量
         */
        private Integer videoWatchCount;

        /**
         * 点赞量
         */
        private Integer likeCount;

        /**
         * 评论量
         */
        private Integer commentCount;
        
        /**
         * 分享量
         */
        private Integer shareCount;

        /**
         * 宝贝单价
         */
        private Integer itemPrice;

        /**
         * 累计销量
         */
        private String totalSale;

        /**
         * gpm
         */
        private String videoGpm;

        /**
         * 视频链接
         */
        private String videoPlayUrl;
    }
}
