package com.selbelor.modules.reconciliation.rpc;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import java.util.Map;

/**
 * Service of the reconciliation invoke base data that the finance module reads
 */
public interface ReconciliationInvokeBaseService {

    String invoiceOCR(Map<String, String> interfaceMap);

    String invoiceVerification(Map<String, String> interfaceMap);

    /**
     * The netocr calls return a fastjson JSONObject, while invoiceOCR and invoiceVerification
     * return a raw String.
     */
    JSONObject invoiceNetocrOCR(Map<String, String> interfaceMap);

    JSONObject invoiceNetocrVerification(InvoiceOcrData invoiceOcrData, InvoiceOcrDataOne dataOne,String interfaceCode);
}
