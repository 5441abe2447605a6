/*
 * Holds one video's display data on top of the fields inherited from TopManContrastVO, with cover
 * sizes and play length kept as strings. Lombok's @Data leaves superclass fields out of equals and
 * hashCode by default.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 视频号达人的视频信息
 */
@Data
public class VideoNumTopManChannelsVO extends TopManContrastVO implements Serializable {
    /**
     * Fixed serial id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 微信视频号封面
     */
    private String channels_image;
    /**
     * 微信视频号链接
     */
    private String channels_url;
    /**
     * 视频号描述
     */
    private String description;


    /**
     * 视频号封面图片高度
     */
    private String height;
    /**
     * 视频号头像url
     */
    private String publisher_head_url;
    /**
     * 微信视频号发布者昵称
     */
    private String publisher_nickname;

    /**
     * 视频时长
     */
    private String video_play_len;

    /**
     * 视频号封面图片宽度
     */
    private String width;

}
