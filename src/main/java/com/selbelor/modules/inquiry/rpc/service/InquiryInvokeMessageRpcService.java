package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import java.util.List;

/**
 * Service of InquiryInvokeMessageRpcService; the members InquiryInvokeMessageDubboServiceImpl carries.
 */
public interface InquiryInvokeMessageRpcService {

    /**
     * The notice, its suppliers and its attachments go over in one call.
     */
    void publish(PurchaseNoticeDTO purchaseNotice, List<PurchaseNoticeSupplierDTO> purchaseNoticeSuppliers, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * Keyed by the source document id, not by a notice id.
     */
    void delNotice(String sourceId);

    void update(PurchaseNoticeDTO purchaseNotice);
}
