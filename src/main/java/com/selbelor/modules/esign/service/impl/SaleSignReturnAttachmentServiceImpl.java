/*
 * Create, update and delete of sale return attachments, for one row or a list of ids, use the
 * inherited baseMapper. Reads and deletes scoped to one head go through the injected mapper.
 * SaleEsignServiceImpl.returnSignFile reads these rows by head id and marks each one sent after
 * copying it to the purchase side.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.SaleSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 回传签署
 */
@Service
public class SaleSignReturnAttachmentServiceImpl extends BaseServiceImpl<SaleSignReturnAttachmentMapper, SaleSignReturnAttachment> implements SaleSignReturnAttachmentService {

	@Autowired
	private SaleSignReturnAttachmentMapper saleSignReturnAttachmentMapper;

	@Override
	public void saveSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
		this.baseMapper.insert(saleSignRetrunAttachment);
	}

	@Override
	public void updateSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
		this.baseMapper.updateById(saleSignRetrunAttachment);
	}

	@Override
	public void delSaleSignRetrunAttachment(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSaleSignRetrunAttachment(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Returns the rows for one head; returnSignFile runs this same mapper lookup before copying.
	 */
	@Override
	public List<SaleSignReturnAttachment> selectByMainId(String mainId) {
		return saleSignReturnAttachmentMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		saleSignReturnAttachmentMapper.deleteByMainId(mainId);
	}

}
