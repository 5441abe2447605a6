/*
 * Bridges callers that speak in API DTOs to purchase attachment storage. Each method converts
 * incoming PurchaseAttachmentDTO or AttachmentSendDTO objects into the entity or VO type that the
 * injected PurchaseAttachmentService expects. It then delegates the query, insert, update, delete
 * or send, and copies any entity results back into DTOs through SysUtil. The only state is that
 * one injected service, and no method requires another to have run first.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@RpcService
public class PurchaseAttachmentBeanServiceImpl implements PurchaseAttachmentRpcService {

	@Resource
	private PurchaseAttachmentService purchaseAttachmentService;
	
	@Override
	public List<PurchaseAttachmentDTO> selectByMainId(String id) {
		// Rows are looked up by the main (header) id they belong to, and the entity list is copied
		// into PurchaseAttachmentDTO objects before it is returned.
		List<PurchaseAttachment> attachmentList = this.purchaseAttachmentService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentList, PurchaseAttachmentDTO.class);
	}

	public List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids) {
		// The MyBatis-Plus lambda query puts every given id into one IN condition, so all the
		// requested rows come back from a single query.
		List<PurchaseAttachment> list = purchaseAttachmentService.lambdaQuery().in(PurchaseAttachment::getId, ids).list();
		return SysUtil.copyProperties(list, PurchaseAttachmentDTO.class);
	}

	public String getSignature(String saveType, String filePath, String tempContextUrl) {
		// The signature string comes straight from the service; the storage type, path and context
		// URL are passed through untouched.
		return purchaseAttachmentService.getSignature(saveType, filePath, tempContextUrl);
	}
	@Override
	public void insertBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentDTOList) {
		// A null or empty list returns here, before any copying or database work.
		if(CollectionUtil.isEmpty(attachmentDTOList)){
			return;
		}
		List<PurchaseAttachment> attachmentList =  SysUtil.copyProperties(attachmentDTOList, PurchaseAttachment.class);
		// saveBatch writes in chunks of 200, so 450 attachments are sent as 200, 200 and 50.
		purchaseAttachmentService.saveBatch(attachmentList,200);
	}

	@Override
	public void deleteByMainId(String id) {
		this.purchaseAttachmentService.deleteByMainId(id);
	}

	public void deleteByMainIdAndBusinessType(String id, String businessType) {
		// Unlike deleteByMainId, this narrows the removal to one business type under the same main
		// id.
		this.purchaseAttachmentService.deleteByMainIdAndBusinessType(id, businessType);
	}

	public void sendFile(AttachmentSendDTO attachmentSendDTO, boolean delFlag) {
		AttachmentSendVO attachmentSendVO=new AttachmentSendVO();
		// Spring BeanUtils copies only the properties whose names and types match from the DTO
		// into the fresh VO. delFlag is forwarded unchanged.
		BeanUtils.copyProperties(attachmentSendDTO,attachmentSendVO);
		this.purchaseAttachmentService.sendFile(attachmentSendVO,delFlag);
	}

	public void updateSaleFile(AttachmentSendDTO attachmentSendDTO) {
		AttachmentSendVO attachmentSendVO=new AttachmentSendVO();
		BeanUtils.copyProperties(attachmentSendDTO,attachmentSendVO);
		this.purchaseAttachmentService.updateSaleFile(attachmentSendVO);
	}

	public void updateById(PurchaseAttachmentDTO purchaseAttachmentDTO) {
		// updateById works on the entity type, so the DTO is copied into a PurchaseAttachment
		// first.
		PurchaseAttachment purchaseAttachment = SysUtil.copyProperties(purchaseAttachmentDTO,PurchaseAttachment.class);
		purchaseAttachmentService.updateById(purchaseAttachment);
	}

	public void insert(PurchaseAttachmentDTO purchaseAttachmentDTO) {
		PurchaseAttachment purchaseAttachment = SysUtil.copyProperties(purchaseAttachmentDTO,PurchaseAttachment.class);
		purchaseAttachmentService.save(purchaseAttachment);
	}

	public void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentDtoList) {
		PurchaseAttachmentDTO purchaseAttachmentDTO;
		List<PurchaseAttachment> purchaseAttachmentList = new ArrayList<>();
		// When the list is null or empty, no update call is made at all.
		if (CollectionUtil.isNotEmpty(purchaseAttachmentDtoList)){
			// Each DTO is copied on its own, so the entity list keeps the input order.
			for (int i = 0; i < purchaseAttachmentDtoList.size(); i++) {
				purchaseAttachmentDTO = purchaseAttachmentDtoList.get(i);
				PurchaseAttachment purchaseAttachment = SysUtil.copyProperties(purchaseAttachmentDTO,PurchaseAttachment.class);
				purchaseAttachmentList.add(purchaseAttachment);
			}
			// updateBatchById matches each entity on its id field.
			purchaseAttachmentService.updateBatchById(purchaseAttachmentList);
		}

	}

	public void deleteByBatchId(List<String> ids) {
		purchaseAttachmentService.delBatchPurchaseAttachment(ids);
	}

	public PurchaseAttachmentDTO selectById(String id) {
		// getById returns null when no row has this id.
		PurchaseAttachment purchaseAttachment = purchaseAttachmentService.getById(id);
		return SysUtil.copyProperties(purchaseAttachment,PurchaseAttachmentDTO.class);
	}


	public List<PurchaseAttachmentDTO> selectByMainIds(List<String> mainId) {
		// Attachments for several main ids come back together in one list.
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainIds(mainId);
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SysUtil.copyProperties(purchaseAttachmentList,PurchaseAttachmentDTO.class);
		return purchaseAttachmentDTOList;
	}

	public void deleteByMainIds(List<String> headIds) {
		purchaseAttachmentService.deleteByMainIds(headIds);
	}
}
