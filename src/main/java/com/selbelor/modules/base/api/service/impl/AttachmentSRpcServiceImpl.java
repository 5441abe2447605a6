/*
 * Exposes attachment deletion to RPC callers by handing the head id, item number and business type
 * straight to the purchase attachment service, which performs the delete.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.extend.api.system.AttachmentSRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AttachmentSRpcServiceImpl implements AttachmentSRpcService {

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Override
    public void deleteByHeadIdAndItemNum(String headId, String itemNum, String businessType) {
        // No checks run here, so null or empty arguments reach the attachment service exactly as
        // given.
        purchaseAttachmentService.deleteByHeadIdAndItemNum(headId, itemNum, businessType);
    }
}
