/*
 * Adapts sale attachment operations between API DTOs and SaleAttachmentService entities. Each
 * method copies DTOs into SaleAttachment entities or an AttachmentSendVO, delegates to the
 * injected service, and copies the entities it returns back into DTOs. toPurchaseAttachment
 * crosses sides: it asks the service for PurchaseAttachment entities derived from a sale main id
 * and returns them as purchase DTOs.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.beans.BeanUtils;

@RpcService
public class SaleAttachmentBeanServiceImpl implements SaleAttachmentRpcService {

	@Resource
	private SaleAttachmentService saleAttachmentService;
	
	@Override
	public List<SaleAttachmentDTO> selectByMainId(String id) {
		List<SaleAttachment> attachmentList = this.saleAttachmentService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentList, SaleAttachmentDTO.class);
	}

	public List<SaleAttachmentDTO> listSaleFiles( List<String> ids) {
		// One MyBatis-Plus IN query fetches every listed id at once.
		List<SaleAttachment> saleAttachmentList = saleAttachmentService.lambdaQuery().in(SaleAttachment::getId,ids).list();
		return SysUtil.copyProperties(saleAttachmentList,SaleAttachmentDTO.class);
	}

	@Override
	public void insertBatchSomeColumn(List<SaleAttachmentDTO> attachmentDTOList) {
		// No empty check comes before the copy; the converted list goes straight to saveBatch.
		List<SaleAttachment> attachmentList = SysUtil.copyProperties(attachmentDTOList, SaleAttachment.class);
		// The batch size of 200 means 450 rows are written as 200, 200 and 50.
		saleAttachmentService.saveBatch(attachmentList,200);
	}

	@Override
	public void deleteByMainId(String id) {
		this.saleAttachmentService.deleteByMainId(id);
	}

	public void deleteByBatchId(List<String> ids) {
		this.saleAttachmentService.delBatchAttachmentSale(ids);
	}

	public void sendFile(AttachmentSendDTO attachmentSendDTO) {
		AttachmentSendVO attachmentSendVO=new AttachmentSendVO();
		// Spring BeanUtils copies the matching properties into the new VO. No delete flag exists
		// on this sale-side send.
		BeanUtils.copyProperties(attachmentSendDTO,attachmentSendVO);
		this.saleAttachmentService.sendFile(attachmentSendVO);
	}

	public List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId) {
		// The service builds PurchaseAttachment entities from the sale attachments under this main
		// id, and they are returned as PurchaseAttachmentDTO objects.
		List<PurchaseAttachment> attachmentList=this.saleAttachmentService.toPurchaseAttachment(mainId);
		return SysUtil.copyProperties(attachmentList,PurchaseAttachmentDTO.class);
	}

	public void updateById(SaleAttachmentDTO saleAttachmentDTO) {
		// The DTO becomes an entity because updateById takes the entity type.
		SaleAttachment saleAttachment = SysUtil.copyProperties(saleAttachmentDTO,SaleAttachment.class);
		saleAttachmentService.updateById(saleAttachment);
	}

	public void insert(SaleAttachmentDTO saleAttachmentDTO) {
		SaleAttachment saleAttachment = SysUtil.copyProperties(saleAttachmentDTO,SaleAttachment.class);
		saleAttachmentService.save(saleAttachment);
	}

	public void updateAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList) {
		// A null or empty list skips the update.
		if(CollectionUtil.isNotEmpty(saleAttachmentList)){
			// The whole list is copied in one call and then updated by id.
			saleAttachmentService.updateBatchById(SysUtil.copyProperties(saleAttachmentList, SaleAttachment.class));
		}
	}

	public SaleAttachmentDTO selectById(String id) {
		SaleAttachment saleAttachment = saleAttachmentService.getById(id);
		return SysUtil.copyProperties(saleAttachment,SaleAttachmentDTO.class);
	}

	public List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids) {
		// The id-list lookup is left to the service's own query method.
		List<SaleAttachment> saleAttachmentList = saleAttachmentService.selectSaleAttachmentByIds(ids);
		return SysUtil.copyProperties(saleAttachmentList,SaleAttachmentDTO.class);
	}

}
