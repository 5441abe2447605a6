/*
 * Declares reading a reconciliation bill by number, editing its status from a person in charge and
 * invoice number, and adding invoice data to a bill. It also declares two cooperation counts
 * between two codes, one returning Integer and one returning int.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PlatformInvoiceRespVODTO;
import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;

import java.util.List;

public interface PurchaseReconciliationRpcService {

    PurchaseReconciliationDTO getByNumber(String reconciliationNumber);

    PurchaseReconciliationDTO editStatus(String personInCharge, String invoiceNumber);

    void addInvoice(String number, List<PlatformInvoiceRespVODTO> data);

    Integer queryCooperationCountCount(String buyerCode, String salesCode);

    //获取合作次数
    public int selectCount(String buyerAccount, String currentUserCode);
}
