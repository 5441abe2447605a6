/*
 * Carries one BP exchange rate record with every field typed as a string. Lombok's @Data generates
 * the getters and setters, and chain accessors make each setter return this so calls can be
 * chained.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * BP汇率模型
 */
@Data
@Accessors(chain = true)
public class BpExchangeRateModel {

    /**
     * Record identifier, typed as a string like every other field in this model.
     */
    private String id;

    /**
     * 原币种
     */
    private String originalCurrency;


    /**
     * 单位
     */
    private String originalUnit;

    /**
     * 目标币种
     */
    private String targetCurrency;

    /**
     * 汇率
     */
    private String exchange;

    /**
     * 年份
     */
    private String exchangeYear;

    /**
     * 生效时间
     */
    private String effectiveTime;

    /**
     * 过期时间
     */
    private String expiryTime;

}
