/*
 * Models commerce figures for a user's videos: a display flag, the user id and a nested
 * StarCommerceInfo of decimal metrics. Response binds SpiderResponse to this type so the payload
 * deserializes into it.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class KuaiShouTopManDetailVideoInfoEntity implements Serializable {
    private static final long serialVersionUID = 8692694395319595079L;

    /**
     * This is a Boolean wrapper, so an absent value reads as null rather than false.
     */
    private Boolean showCommerceInfo;

    /**
     * Stays null when the payload omits it, so callers must check it before reading its metrics.
     */
    private StarCommerceInfo starCommerceInfo30;

    private String userId;

    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailVideoInfoEntity> implements Serializable {
        private static final long serialVersionUID = -4802004199982536245L;
    }

    @Data
    public static class StarCommerceInfo implements Serializable {
        private static final long serialVersionUID = 7499282180266695819L;

        private BigDecimal videoItemImpressionCnt;

        private BigDecimal videoItemVisitCnt;

        private BigDecimal videoCvr;

        private BigDecimal videoGmv;

        private BigDecimal videoOrderCnt;

        private BigDecimal videoAvgUnitPrice;

        private BigDecimal videoCnt;

        private BigDecimal videoGpm;

    }

}
