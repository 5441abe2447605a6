/*
 * Forwards notice operations for the inquiry module to PurchaseNoticeRpcService, resolved through
 * SrmRpcUtil on every call. Arguments pass through unchanged, and the class keeps no state.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.service.PurchaseNoticeRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeMessageDubboServiceImpl implements InquiryInvokeMessageRpcService {

    @Override
    public void publish(PurchaseNoticeDTO purchaseNotice, List<PurchaseNoticeSupplierDTO> purchaseNoticeSuppliers, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The notice, its supplier list and its attachment list go out together in one call.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseNoticeRpcService.class).publish(purchaseNotice, purchaseNoticeSuppliers, purchaseAttachmentList);
    }

    @Override
    public void delNotice(String sourceId) {
        // Notices are removed by their source id, not by a notice id.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseNoticeRpcService.class).delNotice(sourceId);
    }

    @Override
    public void update(PurchaseNoticeDTO purchaseNotice) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseNoticeRpcService.class).update(purchaseNotice);
    }
}
