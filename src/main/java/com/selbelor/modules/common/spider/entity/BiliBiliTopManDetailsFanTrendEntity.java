package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Fans trend of a Bilibili talent (BILI_BILI_FANS_TREND): the statistics day by day.
 */
@Data
public class BiliBiliTopManDetailsFanTrendEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Statistics of each day. */
    private List<DataStatistics> dataStatisticsByDayVos;

    @Data
    public static class DataStatistics implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String date;
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsFanTrendEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
