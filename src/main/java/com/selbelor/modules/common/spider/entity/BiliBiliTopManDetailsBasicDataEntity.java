/*
 * Holds one uploader's basic three-month metrics (video count, heat ceiling, average burst rate
 * and high-interaction share), each paired with a flag telling whether it is above the same-brand
 * median. @JsonProperty maps the snake_case keys of the spider reply onto these fields, and
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
* 　UP主详情-基础数据实体类
* @className BiliBiliTopManDetailsBasicDataEntity
**/
@Data
public class BiliBiliTopManDetailsBasicDataEntity implements Serializable {

    private static final long serialVersionUID = -5703696830318761065L;

    /**
     * 这三个月avid数量
     */
    @JsonProperty("avid_cnt")
    private Integer avidCnt;

    /**
     * 这三个月avid数量，是否是同品牌的50分位值以上
     */
    @JsonProperty("avid_cnt_is_gt_median")
    private Boolean avidCntIsGtMedian;

    /**
     * 热度天花板
     */
    @JsonProperty("hot_rate")
    private BigDecimal hotRate;

     /**
       * 热度天花板是否是同品牌的50分位值以上
      */
    @JsonProperty("hot_rate_is_gt_median")
    private Boolean hotRateIsGtMedian;

    /**
       * 这三个月单个avid平均爆率
      */
    @JsonProperty("explode_rate")
    private BigDecimal explodeRate;

    /**
       * 这三个月单个avid平均爆率 是否是同品牌的50分位值以上
      */
    @JsonProperty("explode_rate_is_gt_median")
    private Boolean explodeRateIsGtMedian;

    /**
       * UP主高互动占比_这三个月_互动率>0.03 的 avid 数量 占比，是否大于同品牌的50分位
      */
    @JsonProperty("high_interact_is_gt_median")
    private Boolean highInteractIsGtMedian;

    /**
       * UP主高互动占比_这三个月_互动率>0.03 的 avid 数量 占比
      */
    @JsonProperty("high_interact_rate")
    private BigDecimal highInteractRate;

    /**
     * Response fixes SpiderResponse's type parameter to this entity, so the reply payload can be
     * read into this class.
     */
    @Data
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsBasicDataEntity>  implements Serializable{
        private static final long serialVersionUID = -2938144516869739581L;
    }
}
