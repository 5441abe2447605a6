/*
 * Holds a video's play counts grouped three ways, each a map from a period key (hour, month or
 * week, as text) to a count, and Response binds SpiderResponse's type parameter to this entity.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Map;

@Data
public class KuaiShouTopManDetailVideoPlayEntity implements Serializable {

    private static final long serialVersionUID = 2041535173263470521L;

    /**
     * 播放量，key 为小时
     */
    private Map<String, Integer> starWorkPlayHourInfo;

    /**
     * 播放量，key 为 月份
     */
    private Map<String, Integer> starWorkPlayMonthInfo;

    /**
     * 播放量，key 为 周数
     */
    private Map<String, Integer> starWorkPlayWeekInfo;

    /**
     * With callSuper false, Lombok's equals and hashCode skip the inherited fields.
     */
    @ToString
    @EqualsAndHashCode(callSuper = false)
    public static class Response extends SpiderResponse<KuaiShouTopManDetailVideoPlayEntity> implements Serializable {
        private static final long serialVersionUID = -2870988794513914721L;

    }

}
