/*
 * Holds one spider API reply's basic statistics for an account: a count and three rates, each
 * paired with a flag. Jackson fills the fields from snake_case JSON keys, Lombok generates the
 * accessors, and the nested type ties the shared response wrapper to this entity.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * :用户的播放,点赞等数据是否超过中位数
 */
@Data
public class VideoNumTopManDetailsBasicDataEntity implements Serializable {

    private static final long serialVersionUID = -5703696830318761065L;
    /**
     * Each field is read from the JSON key named in its annotation; boxed types stay null when
     * that key is absent from the reply.
     */
    @JsonProperty("avid_cnt")
    private Integer avidCnt;

    @JsonProperty("avid_cnt_is_gt_median")
    private Boolean avidCntIsGtMedian;

    @JsonProperty("hot_rate")
    private BigDecimal hotRate;

    @JsonProperty("hot_rate_is_gt_median")
    private Boolean hotRateIsGtMedian;

    @JsonProperty("explode_rate")
    private BigDecimal explodeRate;

    @JsonProperty("explode_rate_is_gt_median")
    private Boolean explodeRateIsGtMedian;

    @JsonProperty("high_interact_is_gt_median")
    private Boolean highInteractIsGtMedian;

    @JsonProperty("high_interact_rate")
    private BigDecimal highInteractRate;

    /**
     * Binds SpiderResponse's type argument to this entity so a whole reply can be deserialized
     * with this class as its data type.
     */
    @Data
    public static class Response extends SpiderResponse<VideoNumTopManDetailsBasicDataEntity> implements Serializable {

        private static final long serialVersionUID = -2938144516869739581L;
    }
}
