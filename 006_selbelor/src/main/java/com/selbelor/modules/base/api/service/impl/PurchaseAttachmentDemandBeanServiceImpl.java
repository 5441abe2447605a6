/*
 * Adapts purchase attachment demand records between API DTOs and the entities used by
 * PurchaseAttachmentDemandService. Reads copy entities back into DTOs. The two batch writes copy
 * DTOs into entities and hand them to the service's addBatch or sendDemand together with a head id
 * and a business type. Deletion by main id is delegated to the service's physical delete.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;
import com.selbelor.modules.attachment.service.PurchaseAttachmentDemandService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;

@RpcService
public class PurchaseAttachmentDemandBeanServiceImpl implements PurchaseAttachmentDemandRpcService {

	@Resource
	private PurchaseAttachmentDemandService purchaseAttachmentDemandService;

	public List<PurchaseAttachmentDemandDTO> selectByMainId(String id) {
		List<PurchaseAttachmentDemand> attachmentDemandList = this.purchaseAttachmentDemandService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentDemandList, PurchaseAttachmentDemandDTO.class);
	}

	public void insertBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList) {
		// Only a non-empty list is processed.
		if(!attachmentList.isEmpty()){
			List<PurchaseAttachmentDemand> attachmentDemandList = SysUtil.copyProperties(attachmentList,PurchaseAttachmentDemand.class);
			// The whole batch is filed under the first element's headId and businessType. For
			// example, if three demands arrive and the first carries head H and type T, then all
			// three are added under H and T.
			PurchaseAttachmentDemand purchaseAttachmentDemand = attachmentDemandList.get(0);
			purchaseAttachmentDemandService.addBatch(attachmentDemandList,purchaseAttachmentDemand.getHeadId(),purchaseAttachmentDemand.getBusinessType());
		}
	}

	public void deleteByMainId(String id) {
		// The service's physical delete is used for main-id deletion here.
		this.purchaseAttachmentDemandService.physicalDeleteByMainId(id);
	}

	public void addBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType) {
		List<PurchaseAttachmentDemand> purchaseAttachmentDemandList = SysUtil.copyProperties(demandList, PurchaseAttachmentDemand.class);
		// Unlike insertBatchSomeColumn, the head id and business type come from the caller rather
		// than from the list.
		purchaseAttachmentDemandService.addBatch(purchaseAttachmentDemandList,headId,businessType);
	}

	public void sendDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType,
			Map<String, String> idMap) {
		List<PurchaseAttachmentDemand> purchaseAttachmentDemandList = SysUtil.copyProperties(demandList, PurchaseAttachmentDemand.class);
		// idMap is handed through unchanged for the service to use while sending.
		purchaseAttachmentDemandService.sendDemand(purchaseAttachmentDemandList,headId,businessType,idMap);
	}
}
