/*
 * Wraps the sale sign return attachment table. Plain insert, update, delete and batch delete go
 * through the inherited baseMapper. Lookup and removal of every row under one head id go through
 * the injected mapper field. No method adds checks or touches other tables.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.SaleSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleSignReturnAttachmentServiceImpl extends BaseServiceImpl<SaleSignReturnAttachmentMapper, SaleSignReturnAttachment>
        implements SaleSignReturnAttachmentService {
	/**
	 * Only the two by-main-id methods use this field; the plain writes call baseMapper instead.
	 */
	@Autowired
	private SaleSignReturnAttachmentMapper saleSignReturnAttachmentMapper;
	@Override
	public void saveSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
    baseMapper.insert(saleSignRetrunAttachment);
	}

	@Override
	public void updateSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
    baseMapper.updateById(saleSignRetrunAttachment);
	}

	@Override
	public void delSaleSignRetrunAttachment(String id) {
    baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSaleSignRetrunAttachment(List<String> idList) {
    baseMapper.deleteBatchIds(idList);
	}

	/**
	 * mainId is the head id the attachments point to. SaleEsignServiceImpl.returnSignFile reads
	 * the same list by calling the mapper directly.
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
