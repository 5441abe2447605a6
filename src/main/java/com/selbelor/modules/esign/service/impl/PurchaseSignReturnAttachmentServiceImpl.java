/*
 * Single-row and batch create, update and delete of purchase return attachments go through the
 * inherited baseMapper. Reads and deletes scoped to one head go through the injected mapper's
 * selectByMainId and deleteByMainId. SaleEsignServiceImpl.returnSignFile uses that head-scoped
 * delete plus a batch insert to replace a purchase head's return attachments.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 回传签署
 */
@Service
public class PurchaseSignReturnAttachmentServiceImpl extends BaseServiceImpl<PurchaseSignReturnAttachmentMapper, PurchaseSignReturnAttachment> implements PurchaseSignReturnAttachmentService {

	@Autowired
	private PurchaseSignReturnAttachmentMapper purchaseSignRetrunAttachmentMapper;

	@Override
	public void savePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		this.baseMapper.insert(purchaseSignRetrunAttachment);
	}

	@Override
	public void updatePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		this.baseMapper.updateById(purchaseSignRetrunAttachment);
	}

	@Override
	public void delPurchaseSignRetrunAttachment(String id) {
		this.baseMapper.deleteById(id);
	}

	/**
	 * deleteBatchIds removes every row whose id is in idList in one call.
	 */
	@Override
	public void delBatchPurchaseSignRetrunAttachment(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<PurchaseSignReturnAttachment> selectByMainId(String mainId) {
		return purchaseSignRetrunAttachmentMapper.selectByMainId(mainId);
	}

	/**
	 * Removes all return attachments of one head at once, which lets callers replace the set by
	 * deleting and then reinserting.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		purchaseSignRetrunAttachmentMapper.deleteByMainId(mainId);
	}
}
