/*
 * Registers an InvoiceService bean for per-transaction aggregated invoicing (每笔汇总开票). Neither
 * method reads its arguments or touches any shared state.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.service.InvoiceService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * 每笔汇总开票
 */
@Slf4j
@Service
public class EveryConvergeInvoiceService implements InvoiceService{

    /**
     * Returns null instead of a Result for every input, so any caller must check for null before
     * reading the outcome.
     */
    @Override
    public Result<?> billing(List<InvoiceDetailVO> details, FinanceEnterpriseOutinvoice saleOutinvoice, FinanceEnterpriseOutinvoice purchaseOutinvoice, SaleInvoice saleInvoice) {

        return null;
    }

    /**
     * Leaves resultVO and all other state unchanged.
     */
    @Override
    public void createInvoice(InvoiceResultVO resultVO) {

    }
}
