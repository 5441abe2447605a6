package com.selbelor.modules.common.spider.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of a Bilibili live talent (BILI_BILI_LIVE_PROFILE_DETAILS).
 */
@Data
public class BiliBiliTopManDetailsHeadLiveEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 直播等级 */
    @JsonProperty(value = "level")
    private Integer level;

    /** 直播人气峰值 */
    @JsonProperty(value = "max_online")
    private Integer maxOnline;

    /** 大航海数 */
    @JsonProperty(value = "guard_num")
    private Integer guardNum;

    /** 粉丝勋章数 */
    @JsonProperty(value = "fans_metal")
    private Integer fansMetal;

    /** 认证 */
    @JsonProperty(value = "official")
    private Official official;

    /**
     * Only the title of the certification object is mapped.
     */
    @Data
    public static class Official implements Serializable {
        private static final long serialVersionUID = 1L;

        /** 认证名称 */
        @JsonProperty(value = "title")
        private String title;
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsHeadLiveEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
