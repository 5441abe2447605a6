package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import java.util.List;

/**
 * Service of PurchaseInvoiceHookInformation
 */
public interface PurchaseInvoiceHookInformationService extends IService<PurchaseInvoiceHookInformation> {

    /**
     * Saves a single hook record.
     */
    void savePurchaseInvoiceHookInformation(PurchaseInvoiceHookInformation purchaseInvoiceHookInformation);

    void updatePurchaseInvoiceHookInformation(PurchaseInvoiceHookInformation purchaseInvoiceHookInformation);

    void delPurchaseInvoiceHookInformation(String id);

    void delBatchPurchaseInvoiceHookInformation(List<String> idList);

    /**
     * Lists the hook records found under the given id.
     */
    List<PurchaseInvoiceHookInformation> queryInvoiceHookList(String id);

    /**
     * Removes the hook records of the invoice id.
     */
    void deleteByInvoiceId(String id);

    /**
     * Hooks the invoices described by the view object.
     */
    void hook(PurchaseInvoiceHookVO invoiceHockVO);

    /**
     * Handles the business lines of the view object for the given reconciliation number.
     */
    void handleBusinessList(PurchaseInvoiceHookVO vo, String reconciliationNumber);
}
