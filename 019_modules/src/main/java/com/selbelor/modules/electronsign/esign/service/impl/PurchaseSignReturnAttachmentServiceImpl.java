/*
 * Basic create, update and delete operations on the attachment records of a purchaser's
 * sign-return request, plus lookup and removal of all attachments belonging to one main record.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: E-Sign CA 平台服务 采购方退签申请附件类
 */
@Service
public class PurchaseSignReturnAttachmentServiceImpl extends BaseServiceImpl<PurchaseSignReturnAttachmentMapper, PurchaseSignReturnAttachment> implements PurchaseSignReturnAttachmentService {

	/**
	 * Same mapper type as baseMapper, injected under its own name to reach the custom
	 * selectByMainId and deleteByMainId queries.
	 */
	@Autowired
	private PurchaseSignReturnAttachmentMapper purchaseSignRetrunAttachmentMapper;
	
	@Override
	public void savePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		baseMapper.insert(purchaseSignRetrunAttachment);
	}
	
	@Override
	public void updatePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		baseMapper.updateById(purchaseSignRetrunAttachment);
	}
	
	@Override
	public void delPurchaseSignRetrunAttachment (String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchPurchaseSignRetrunAttachment(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
	/**
	 * Returns whatever list the mapper produces for the given main record id.
	 */
	@Override
	public List<PurchaseSignReturnAttachment> selectByMainId(String mainId) {
		return purchaseSignRetrunAttachmentMapper.selectByMainId(mainId);
	}
	/**
	 * Deletes every attachment tied to the main record in one mapper call rather than row by row.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		purchaseSignRetrunAttachmentMapper.deleteByMainId(mainId);
	}
}
