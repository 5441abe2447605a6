/*
 * Maintains purchase-side return-attachment rows, with single-row save, update and delete and
 * batch delete through the inherited baseMapper. It also queries and deletes rows by their parent
 * record. SaleEsignServiceImpl.returnSignFile fills this data on the purchase side: it deletes a
 * parent's rows through the mapper and then inserts fresh copies with this service's saveBatch.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSignReturnAttachmentServiceImpl extends BaseServiceImpl<PurchaseSignReturnAttachmentMapper, PurchaseSignReturnAttachment> implements PurchaseSignReturnAttachmentService {

	/**
	 * Used only for the queries scoped to a parent id; the single-row and batch operations below
	 * go through the inherited baseMapper.
	 */
	@Autowired
	private PurchaseSignReturnAttachmentMapper purchaseSignRetrunAttachmentMapper;
	/**
	 * 新增
	 *
	 * @param purchaseSignRetrunAttachment
	 */
	@Override
	public void savePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		this.save(purchaseSignRetrunAttachment);
	}


	/**
	 * 更新
	 *
	 * @param purchaseSignRetrunAttachment
	 */
	@Override
	public void updatePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignRetrunAttachment) {
		this.baseMapper.updateById(purchaseSignRetrunAttachment);
	}

	/**
	 * 单个删除
	 *
	 * @param id
	 */
	@Override
	public void delPurchaseSignRetrunAttachment(String id) {
		this.baseMapper.deleteById(id);
	}

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	@Override
	public void delBatchPurchaseSignRetrunAttachment(List<String> idList) {
		// Removes every row whose id is in idList in one mapper call.
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<PurchaseSignReturnAttachment> selectByMainId(String mainId) {
		return purchaseSignRetrunAttachmentMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes all attachments of one parent in one call; returnSignFile does the same through
		// the mapper before inserting fresh copies, so a parent's set is replaced rather than
		// added to.
		purchaseSignRetrunAttachmentMapper.deleteByMainId(mainId);
	}
}
