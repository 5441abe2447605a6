/*
 * Carries play statistics at hourly, weekly and monthly granularity. Each is a map from a text key
 * to a decimal value. Response ties SpiderResponse to this type for deserialization.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

@Data
public class KuaiShouTopManDetailVideoEntity implements Serializable {
    private static final long serialVersionUID = 12312344441111L;

    private Map<String, BigDecimal> starWorkPlayHourInfo;

    private Map<String, BigDecimal> starWorkPlayMonthInfo;

    private Map<String, BigDecimal> starWorkPlayWeekInfo;

    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailVideoEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441112L;
    }

}
