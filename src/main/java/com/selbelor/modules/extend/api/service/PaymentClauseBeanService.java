package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PaymentClauseDTO;

import java.util.List;

/**
 * Payment clauses of the contract module, read by the payment method source data job.
 */
public interface PaymentClauseBeanService {

    /**
     * Takes no arguments: no filter and no paging.
     */
    List<PaymentClauseDTO> getPaymentClauseList();
}
