package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.dto.PaymentClauseDTO;
import com.selbelor.modules.extend.api.service.PaymentClauseBeanService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The payment clauses (code and pay cycle) are kept by a master data module that is not part of
 * this program: the call answers that the payment clause service is missing.
 */
@Service
public class PaymentClauseMissingBeanServiceImpl implements PaymentClauseBeanService {

    @Override
    public List<PaymentClauseDTO> getPaymentClauseList() {
        throw new ELSBootException("付款条款服务（paymentClause）不在本程序中");
    }
}
