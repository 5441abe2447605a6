/*
 * Sale invoice service contract, built on MyBatis-Plus IService. It declares per-record save,
 * update and delete, and lookup by head id. It also declares conversion of OCR data into sale
 * invoices, a confirm-or-refuse step over purchase invoices that returns an amount, and billing
 * against enterprise output-invoice records. Creating invoices from an invoice result and deletion
 * by relation ids complete the contract. Only deleteByMainId has a body here.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Set;

/**
 * @Description: 销售发票
 */
public interface SaleInvoiceService extends IService<SaleInvoice> {

    List<SaleInvoice> selectByMainId(String mainId);

    void saveSaleInvoice(SaleInvoice saleInvoice);

    void updateSaleInvoice(SaleInvoice saleInvoice);

    void delSaleInvoice (String id);

    void delBatchSaleInvoice (List<String> ids);

    /**
     * Declares the checked ParseException, so every caller must catch or rethrow it when OCR
     * fields cannot be parsed.
     */
    List<SaleInvoice> invoiceOCRToSaleInvoice(List<InvoiceOcrData> invoiceOcrData) throws ParseException;

    /**
     * Works on purchase-side invoices with a reason string and returns a BigDecimal rather than a
     * status.
     */
    BigDecimal invoiceRefusedOrConfirm(List<PurchaseInvoice> purchaseInvoices, String reason);

    /**
     * Takes two FinanceEnterpriseOutinvoice records, the second named other, plus the invoice
     * detail lines and the sale invoice.
     */
    Result<?> billing(List<InvoiceDetailVO> invoiceDetail, FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice, FinanceEnterpriseOutinvoice other, SaleInvoice saleInvoice);

    void createSaleInvoice(InvoiceResultVO invoiceResultVO);

    void deleteByRelationIds(Set<String> ids);

    /**
     * Deletes the invoice lines of a reconciliation.
     */
    default void deleteByMainId(String mainId) {
        // The boolean result of IService.remove is dropped, so a head with no invoice lines
        // deletes nothing without notice.
        remove(new QueryWrapper<SaleInvoice>().eq("head_id", mainId));
    }
}
