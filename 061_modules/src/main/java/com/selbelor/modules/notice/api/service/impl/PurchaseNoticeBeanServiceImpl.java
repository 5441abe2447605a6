/*
 * Adapts the RPC publish call to the local notice service. It copies the incoming notice DTO and
 * supplier DTO list into the PurchaseNotice and PurchaseNoticeSupplier entity types with
 * SysUtil.copyProperties. It then hands both, with the unchanged attachment DTO list, to
 * PurchaseNoticeService.publish.
 */
package com.selbelor.modules.notice.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.service.PurchaseNoticeRpcService;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.service.PurchaseNoticeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采供-采购公告Rpc实现类
 */
@Service
public class PurchaseNoticeBeanServiceImpl implements PurchaseNoticeRpcService {

	@Autowired
	private PurchaseNoticeService purchaseNoticeService;

	@Override
	public void publish(PurchaseNoticeDTO noticeDTO, List<PurchaseNoticeSupplierDTO> supplierDTOList, List<PurchaseAttachmentDTO> attachmentDTOList) {
		PurchaseNotice notice = SysUtil.copyProperties(noticeDTO, PurchaseNotice.class);
		List<PurchaseNoticeSupplier>  supplierList = SysUtil.copyProperties(supplierDTOList, PurchaseNoticeSupplier.class);
		// Attachments stay as PurchaseAttachmentDTO objects because the service's publish takes
		// that type directly; only the notice and its suppliers need converting to entities.
		purchaseNoticeService.publish(notice, supplierList, attachmentDTOList);
	}

}
