package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 微博-粉丝分析-粉丝趋势: the total and the increment chart of a blogger's fans.
 */
@Data
public class BlogTopManFanTrendEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Chart> total;

    private List<Chart> increment;

    /**
     * One point of either the total or the increment chart.
     */
    @Data
    public static class Chart implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
