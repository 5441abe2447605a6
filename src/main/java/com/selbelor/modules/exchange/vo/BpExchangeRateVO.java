/*
 * Serializable value object carrying a rate between two currency codes, with Lombok generating its
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.exchange.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class BpExchangeRateVO implements Serializable {

    /**
     * original currency
     */
    private String originalCurrency;

    /**
     * target currency
     */
    private String targetCurrency;

    /**
     * exchange rate
     */
    private BigDecimal exchange;
    private String exchangeUse;

}
