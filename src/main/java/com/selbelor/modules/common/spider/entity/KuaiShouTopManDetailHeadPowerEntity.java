/*
 * Models a video influence score nested three levels deep, from this entity through
 * StarIndexPowerModel to VideoStarIndex. The nested Response class binds this entity as the
 * payload of the generic SpiderResponse. Lombok @Data generates the accessors, so reading the
 * score chains getters that may each return null.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class KuaiShouTopManDetailHeadPowerEntity implements Serializable {

    private static final long serialVersionUID = -5392405303743075427L;

    /**
     * 视频影响力
     */
    private StarIndexPowerModel starIndexPowerModel;


    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailHeadPowerEntity> implements Serializable {
        private static final long serialVersionUID = 5399302025416417221L;

    }

    @Data
    public static class StarIndexPowerModel implements Serializable {
        private static final long serialVersionUID = -4256954071840699380L;

        private VideoStarIndex videoStarIndex;
    }

    @Data
    public static class VideoStarIndex implements Serializable {
        private static final long serialVersionUID = -2070010229118516319L;

        /**
         * 影响力百分比
         */
        private Integer powerPercent;

        /**
         * 影响力排名
         */
        private Integer powerRank;

        /**
         * 影响力值
         */
        private BigDecimal powerValue;
    }
}
