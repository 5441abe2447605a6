/*
 * Holds three string-keyed maps of decimal values, named for hour, month and week play data, with
 * a nested Response that binds SpiderResponse to this class.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

@Data
public class KsTopManDetailVideoEntity implements  Serializable{
    private  static final long serialVersionUID = 12312344441111L;

    private Map<String, BigDecimal> starWorkPlayHourInfo;
    private Map<String, BigDecimal> starWorkPlayMonthInfo;
    private Map<String, BigDecimal> starWorkPlayWeekInfo;

    /**
     * Because callSuper is false, the generated equals and hashCode ignore the superclass's state.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<KsTopManDetailVideoEntity> implements Serializable {
        private  static final long serialVersionUID = 12312344441112L;

    }

}
