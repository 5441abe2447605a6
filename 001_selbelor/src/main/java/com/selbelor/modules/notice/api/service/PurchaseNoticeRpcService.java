/*
 * Declares one remote operation that publishes a purchase notice together with its list of
 * supplier entries and its list of attachment entries.
 */
package com.selbelor.modules.notice.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;

import java.util.List;

public interface PurchaseNoticeRpcService {
    void publish(PurchaseNoticeDTO noticeDTO, List<PurchaseNoticeSupplierDTO> supplierDTOS, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);
}
