/*
 * Reads the attachment rows of one sale e-sign head. SaleEsignServiceImpl writes and deletes those
 * rows through the mapper directly.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 附件签署
 */
@Service
public class SaleEsignAttachmentServiceImpl extends BaseServiceImpl<SaleEsignAttachmentMapper, SaleEsignAttachment> implements SaleEsignAttachmentService {

	@Autowired
	private SaleEsignAttachmentMapper saleEsignAttachmentMapper;

	/**
	 * mainId is the sale e-sign head's id, the same value SaleEsignServiceImpl passes to
	 * deleteByMainId.
	 */
	@Override
	public List<SaleEsignAttachment> selectByMainId(String mainId) {
		return saleEsignAttachmentMapper.selectByMainId(mainId);
	}
}
