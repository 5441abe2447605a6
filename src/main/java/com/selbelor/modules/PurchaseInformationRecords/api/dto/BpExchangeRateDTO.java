package com.selbelor.modules.PurchaseInformationRecords.api.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 获取汇率
 */
@Data
public class BpExchangeRateDTO {
    /** 原币 */
    private String originalCurrency;
    /** 目标币别 */
    private String targetCurrency;
    /** 汇率 */
    private BigDecimal exchange;
    /** 标准单位 */
    private String standardUnit;
    /** 生效时间 */
    private String effectiveTime;
}
