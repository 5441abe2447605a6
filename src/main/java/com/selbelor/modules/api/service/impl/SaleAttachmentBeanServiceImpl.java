/*
 * Passes sales-side attachment calls from the RPC interface to SaleAttachmentService. DTOs are
 * converted to SaleAttachment entities on the way in, and results are converted back to DTOs on
 * the way out. Attachments can be found by main record id, by a single attachment id or by a list
 * of ids. Writes cover single and batch inserts and updates as well as deletes. One lookup returns
 * PurchaseAttachmentDTO objects instead of sales DTOs. sendFile first copies its DTO into an
 * AttachmentSendVO.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @desc 销售单附件服务实现
 */
@Service
public class SaleAttachmentBeanServiceImpl implements SaleAttachmentRpcService {

	/**
	 * Entity-to-DTO bridge for sales-side attachments.
	 */
	@Resource
	private SaleAttachmentService saleAttachmentService;

	@Override
	public List<SaleAttachmentDTO> selectByMainId(String id) {
		// The service returns the entities for the main record, and the whole list is converted in
		// one call.
		List<SaleAttachment> attachmentList = saleAttachmentService.selectByMainId(id);
		return SysUtil.copyProperties(attachmentList,SaleAttachmentDTO.class);
	}

	@Override
	public void insertBatchSomeColumn(List<SaleAttachmentDTO> attachmentDTOList) {
		List<SaleAttachment> attachmentList = SysUtil.copyProperties(attachmentDTOList,SaleAttachment.class);
		// Saved in batches of 200 rows, the same size as the purchase-side attachment insert.
		saleAttachmentService.saveBatch(attachmentList, 200);
	}

	@Override
	public void deleteByMainId(String id) {
		saleAttachmentService.deleteByMainId(id);
	}

	@Override
	public void sendFile(AttachmentSendDTO sendDTO) {
		AttachmentSendVO sendVO = new AttachmentSendVO();
		// Spring BeanUtils copies only properties whose names match and whose types are
		// compatible. Any VO property with no counterpart in the DTO keeps its default value.
		BeanUtils.copyProperties(sendDTO,sendVO);
		saleAttachmentService.sendFile(sendVO);
	}

	/**
	 * Builds purchase-side attachments from the sales attachments of one main record, for passing
	 * a sales document's files to the purchase side.
	 */
	@Override
	public List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId) {
		// The service builds the PurchaseAttachment entities from the sales attachments, so this
		// method only converts them to purchase DTOs.
		List<PurchaseAttachment> attachmentList = saleAttachmentService.toPurchaseAttachment(mainId);
		return SysUtil.copyProperties(attachmentList,PurchaseAttachmentDTO.class);
	}

	@Override
	public void updateById(SaleAttachmentDTO attachmentDTO) {
		// updateById writes by the primary key copied from the DTO, so the DTO must carry the id
		// of an existing attachment.
		SaleAttachment attachment = SysUtil.copyProperties(attachmentDTO,SaleAttachment.class);
		saleAttachmentService.updateById(attachment);
	}

	@Override
	public void insert(SaleAttachmentDTO attachmentDTO) {
		SaleAttachment attachment = SysUtil.copyProperties(attachmentDTO,SaleAttachment.class);
		saleAttachmentService.save(attachment);
	}

	@Override
	public void updateAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList) {
		// Null or empty input is skipped so no empty batch update reaches the database.
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			saleAttachmentService.updateBatchById(SysUtil.copyProperties(saleAttachmentList, SaleAttachment.class));
		}
	}

	@Override
	public SaleAttachmentDTO selectById(String id) {
		// getById gives null for an unknown id, and that result goes straight into the conversion.
		SaleAttachment attachment = saleAttachmentService.getById(id);
		return SysUtil.copyProperties(attachment,SaleAttachmentDTO.class);
	}

	@Override
	public List<SaleAttachmentDTO> listSaleFiles(List<String> ids) {
		// The in condition matches rows whose id appears in the list. Ids with no row are simply
		// absent, so three ids with one unknown return two DTOs.
		List<SaleAttachment> attachmentList = saleAttachmentService.lambdaQuery().in(SaleAttachment::getId, ids).list();
		return SysUtil.copyProperties(attachmentList, SaleAttachmentDTO.class);
	}

	@Override
	public void deleteByBatchId(List<String> ids) {
		// Unlike the purchase side, which calls a dedicated batch delete, these ids go straight to
		// removeByIds and are deleted by primary key.
		saleAttachmentService.removeByIds(ids);
	}
}
