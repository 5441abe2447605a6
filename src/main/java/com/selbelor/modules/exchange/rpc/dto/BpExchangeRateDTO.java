/*
 * Holds one exchange rate from an original to a target currency, with its use and standard unit;
 * setters return the object so calls can chain.
 */
package com.selbelor.modules.exchange.rpc.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BpExchangeRateDTO implements Serializable {

    private static final long serialVersionUID = 7109129542883085725L;

    private String originalCurrency;

    private String targetCurrency;

    private BigDecimal exchanged;

    private String exchangeUse;

    private String standardUnit;

    /**
     * The rate under the name the sourcing modules read it by.
     */
    public BigDecimal getExchange() {
        // Reads the same field as the generated getExchanged, so both names return one value.
        return exchanged;
    }
}
