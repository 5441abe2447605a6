package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 付款条款：编码与付款周期（天）
 */
@Data
public class PaymentClauseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentClauseCode;
    /**
     * Pay cycle in days, held as BigDecimal; stays null when unset.
     */
    private BigDecimal payCycle;
}
