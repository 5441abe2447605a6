/*
 * Implements the attachment-demand RPC interface around PurchaseAttachmentDemandService. It
 * converts PurchaseAttachmentDemandDTO lists to PurchaseAttachmentDemand entities before each
 * write and converts entities back to DTOs after each read. Bulk inserts, grouped adds and sends
 * all take whole lists, with the head id and business type passed alongside.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;
import com.selbelor.modules.attachment.service.PurchaseAttachmentDemandService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 采购单附件需求服务实现
 */
@Service
public class PurchaseAttachmentDemandBeanServiceImpl implements PurchaseAttachmentDemandRpcService {

	@Resource
	private PurchaseAttachmentDemandService purchaseAttachmentDemandService;

	@Override
	public List<PurchaseAttachmentDemandDTO> selectByMainId(String id) {
		List<PurchaseAttachmentDemand> attachmentDemandList = purchaseAttachmentDemandService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentDemandList, PurchaseAttachmentDemandDTO.class);
	}

	@Override
	public void insertBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList) {
		List<PurchaseAttachmentDemand> attachmentDemandList = SysUtil.copyProperties(attachmentList,
				PurchaseAttachmentDemand.class);
		// Writes in batches of 200 rows, as the attachment service does; 250 demands are written
		// as 200, then 50.
		purchaseAttachmentDemandService.saveBatch(attachmentDemandList, 200);
	}

	@Override
	public void deleteByMainId(String id) {
		// Uses the service's physical delete for every demand under the main id.
		purchaseAttachmentDemandService.physicalDeleteByMainId(id);
	}

	@Override
	public void addBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType) {
		List<PurchaseAttachmentDemand> purchaseAttachmentDemandList = SysUtil.copyProperties(demandList, PurchaseAttachmentDemand.class);
		purchaseAttachmentDemandService.addBatch(purchaseAttachmentDemandList,headId,businessType);
	}

	@Override
	public void sendDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap) {
		List<PurchaseAttachmentDemand> purchaseAttachmentDemandList = SysUtil.copyProperties(demandList, PurchaseAttachmentDemand.class);
		// idMap is forwarded untouched along with the converted demands; this class neither reads
		// nor changes it.
		purchaseAttachmentDemandService.sendDemand(purchaseAttachmentDemandList,headId, businessType,idMap);
	}

}
