/*
 * Declares the RPC contract for purchase request forms. A form is sent for review as its header,
 * item lines and attachments together. It can be read back through two lookups keyed by the same
 * form number, and its status can be set back using a project number and form number.
 */
package com.selbelor.modules.demand.rpc.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.dto.PurchaseRequestFormHeadDTO;
import com.selbelor.modules.demand.dto.PurchaseRequestFormItemDTO;

import java.util.List;

/**
 * 请购单&采购单价格维护页面
 */
public interface PurchaseRequestFormHeadDubboService {

    /**
     * 审核请购单
     * @param purchaseRequestFormHead
     * @param purchaseRequestFormItems
     * @param purchaseAttachments
     */
    void reviewPurchaseRequestFormHead(PurchaseRequestFormHeadDTO purchaseRequestFormHead,
                                       List<PurchaseRequestFormItemDTO>purchaseRequestFormItems,
                                       List<PurchaseAttachmentDTO>purchaseAttachments);

    /**
     * Returns the header of the form with the given form number.
     */
    PurchaseRequestFormHeadDTO queryPurchaseRequestHead(String fromNumber);

    /**
     * Returns the item lines for the same form number, so together with the header query it
     * rebuilds the whole form.
     */
    List<PurchaseRequestFormItemDTO> queryPurchaseRequestItem(String fromNumber);

    /**
     * 回退单据状态
     * @param projectNumber
     * @param fromNumber
     * @param status
     */
    void backProjectNumberStatus(String projectNumber, String fromNumber, String status);
}
