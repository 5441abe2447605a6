package com.selbelor.modules.extend.api.finance.reconciliation.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.finance.reconciliation.PurchaseReconciliationNewDTO;
import com.selbelor.modules.extend.api.finance.reconciliation.SaleReconciliationNewDTO;

import java.util.List;

/**
 * 对账单生成接口
 */
public interface PurchaseReconciliationRpcService {

    /**
     * 生成采购对账单
     * @param purchaseReconciliationNewDTOList
     */
    List<String> saveReconciliation(List<PurchaseReconciliationNewDTO> purchaseReconciliationNewDTOList);


    /**
     * 生成销售对账单
     * @param purchaseReconciliationNewDTOList
     */
    List<String> saveSaleReconciliation(List<SaleReconciliationNewDTO> purchaseReconciliationNewDTOList);


    /**
     * 推送至MDM系统
     * @param fileObject
     */
    JSONObject uploadInvoiceAttachmentToMdm(JSONObject fileObject);
}
