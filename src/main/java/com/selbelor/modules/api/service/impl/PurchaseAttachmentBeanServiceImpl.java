/*
 * Implements the purchase attachment RPC interface over PurchaseAttachmentService, converting
 * between PurchaseAttachmentDTO and the PurchaseAttachment entity on the way in and out. Reads
 * convert entity results to DTOs. Writes convert DTOs to entities before an insert, update or
 * batch save. The send and sale-file updates convert an AttachmentSendDTO to an AttachmentSendVO
 * first. Deletions by main id, by a list of main ids and by a batch of ids are passed through
 * without conversion.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @desc 采购单附件服务实现
 */
@Service
public class PurchaseAttachmentBeanServiceImpl implements PurchaseAttachmentRpcService {

	@Resource
	private PurchaseAttachmentService purchaseAttachmentService;

	@Override
	public List<PurchaseAttachmentDTO> selectByMainId(String id) {
		List<PurchaseAttachment> attachmentList = purchaseAttachmentService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentList, PurchaseAttachmentDTO.class);
	}

	@Override
	public List<PurchaseAttachmentDTO> selectByMainIds(List<String> ids) {
		// Fetches attachments for several main records in one service call, then converts the
		// combined list.
		return SysUtil.copyProperties(purchaseAttachmentService.selectByMainIds(ids), PurchaseAttachmentDTO.class);
	}

	@Override
	public void insertBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentDTOList) {
		List<PurchaseAttachment> attachmentList = SysUtil.copyProperties(attachmentDTOList, PurchaseAttachment.class);
		// Saves in batches of 200 rows; for example, 450 attachments are written as 200, 200 and
		// 50.
		purchaseAttachmentService.saveBatch(attachmentList, 200);
	}

	@Override
	public void deleteByMainId(String id) {
		purchaseAttachmentService.deleteByMainId(id);
	}

	@Override
	public void deleteByMainIds(List<String> headIds) {
		purchaseAttachmentService.deleteByMainIds(headIds);
	}

	@Override
	public void sendFile(AttachmentSendDTO sendDTO, boolean sendAllFlag) {
		AttachmentSendVO sendVO = new AttachmentSendVO();
		// Properties with matching names are copied from the DTO to the VO; sendAllFlag is passed
		// separately and is not part of the copy.
		BeanUtils.copyProperties(sendDTO, sendVO);
		purchaseAttachmentService.sendFile(sendVO, sendAllFlag);
	}

	@Override
	public void updateSaleFile(AttachmentSendDTO sendDTO) {
		AttachmentSendVO sendVO = new AttachmentSendVO();
		BeanUtils.copyProperties(sendDTO, sendVO);
		purchaseAttachmentService.updateSaleFile(sendVO);
	}

	@Override
	public void updateById(PurchaseAttachmentDTO attachmentDTO) {
		PurchaseAttachment attachment = SysUtil.copyProperties(attachmentDTO, PurchaseAttachment.class);
		purchaseAttachmentService.updateById(attachment);
	}

	@Override
	public void insert(PurchaseAttachmentDTO attachmentDTO) {
		PurchaseAttachment attachment = SysUtil.copyProperties(attachmentDTO, PurchaseAttachment.class);
		purchaseAttachmentService.save(attachment);
	}

	@Override
	public void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentDtoList) {
		List<PurchaseAttachment> purchaseAttachmentList = new ArrayList<>();
		// A null or empty list makes the method do nothing: no update call is issued.
		if (CollectionUtil.isNotEmpty(purchaseAttachmentDtoList)) {
			for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDtoList) {
				PurchaseAttachment attachment = SysUtil.copyProperties(purchaseAttachmentDTO, PurchaseAttachment.class);
				purchaseAttachmentList.add(attachment);
			}
			// All converted rows are updated by primary key in one batch call.
			purchaseAttachmentService.updateBatchById(purchaseAttachmentList);
		}
	}

	@Override
	public void deleteByBatchId(List<String> ids) {
		// Deletes attachments by their own ids, unlike deleteByMainIds, which works on main-record
		// ids.
		purchaseAttachmentService.delBatchPurchaseAttachment(ids);
	}

	@Override
	public PurchaseAttachmentDTO selectById(String id) {
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		return SysUtil.copyProperties(attachment, PurchaseAttachmentDTO.class);
	}

	@Override
	public List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids) {
		// Selects rows whose id is in the given list and converts them; ids with no matching row
		// are simply absent from the result.
		List<PurchaseAttachment> attachmentList = purchaseAttachmentService.lambdaQuery().in(PurchaseAttachment::getId, ids).list();
		return SysUtil.copyProperties(attachmentList, PurchaseAttachmentDTO.class);
	}

	@Override
	public String getSignature(String saveType, String filePath, String tempContextUrl) {
		return purchaseAttachmentService.getSignature(saveType, filePath, tempContextUrl);
	}
}
