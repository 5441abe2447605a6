/*
 * A serializable holder for the rate between a source and a target currency, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BpExchangeRateDTO  implements Serializable {

    /**原始币别**/
    private String originalCurrency;

    /**目标币别**/
    private String targetCurrency;

    /**汇率**/
    private BigDecimal exchange;

}
