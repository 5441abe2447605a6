/*
 * Remote contract for publishing, updating and deleting purchase notices.
 */
package com.selbelor.modules.notice.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;

import java.util.List;

/**
 * @Description: PurchaseNoticeRpcService
 */
public interface PurchaseNoticeRpcService {
	/**
	 * Publishes a notice with its supplier entries and attachments in one call.
	 */
	void publish(PurchaseNoticeDTO noticeDto, List<PurchaseNoticeSupplierDTO> suppDtos,
				 List<PurchaseAttachmentDTO> attachs);
	
	/**
	 * Deletion is keyed by a sub-account string rather than a notice object.
	 */
	void delNotice(String subAccount);

	void update(PurchaseNoticeDTO purchaseNoticeDTO);
}
