/*
 * Carries one exchange-rate row: a year, the original and target currencies, and the rate between
 * them.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class BpExchangeRateExtendDTO extends BaseDTO {

    private String exchangeYear;

    /**
     * Both currency fields carry the same srmCurrency dictionary code.
     */
    @Dict(dicCode = "srmCurrency")
    private String originalCurrency;

    @Dict(dicCode = "srmCurrency")
    private String targetCurrency;

    private BigDecimal exchange;
}
