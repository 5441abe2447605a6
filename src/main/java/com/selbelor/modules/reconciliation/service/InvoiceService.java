package com.selbelor.modules.reconciliation.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;
import java.util.List;

/**
 * Service of the invoice data that the finance module reads
 */
public interface InvoiceService {

    /**
     * Takes the invoice detail lines together with the sale and purchase out-invoice records and
     * the sale invoice; the outcome comes back as a Result.
     */
    Result<?> billing(List<InvoiceDetailVO> details, FinanceEnterpriseOutinvoice saleOutinvoice, FinanceEnterpriseOutinvoice purchaseOutinvoice, SaleInvoice saleInvoice);

    /**
     * Creates the invoice recorded in an invoice result.
     */
    void createInvoice(InvoiceResultVO resultVO);
}
