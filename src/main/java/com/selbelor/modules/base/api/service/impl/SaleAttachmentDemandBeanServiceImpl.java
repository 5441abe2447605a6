/*
 * Adapts sale attachment demand records between API DTOs and SaleAttachmentDemandService entities.
 * This covers reading by main id, batch inserting and deleting by main id.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;
import com.selbelor.modules.attachment.service.SaleAttachmentDemandService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;

import javax.annotation.Resource;

import java.util.List;

@RpcService
public class SaleAttachmentDemandBeanServiceImpl implements SaleAttachmentDemandRpcService {

	@Resource
	private SaleAttachmentDemandService saleAttachmentDemandService;
	
	public List<SaleAttachmentDemandDTO> selectByMainId(String id) {
		List<SaleAttachmentDemand> attachmentDemandList = this.saleAttachmentDemandService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentDemandList, SaleAttachmentDemandDTO.class);
	}

	public void insertBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList) {
		List<SaleAttachmentDemand> attachmentDemandList = SysUtil.copyProperties(attachmentList, SaleAttachmentDemand.class);
		// saveBatch writes in chunks of 200, so 250 demands go out as 200 and 50.
		saleAttachmentDemandService.saveBatch(attachmentDemandList,200);
	}

	public void deleteByMainId(String id) {
		// Deletion by main id goes through the service's delSaleAttachmentDemand.
		this.saleAttachmentDemandService.delSaleAttachmentDemand(id);
	}
}
