/*
 * Reads and removes bid-opening record attachments in bulk by the id of the record they belong to,
 * passing each call straight to the mapper.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.mapper.TenderOpenBidRecordAttachmentMapper;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 开标记录-附件表
 */
@Service
public class TenderOpenBidRecordAttachmentServiceImpl extends BaseServiceImpl<TenderOpenBidRecordAttachmentMapper, TenderOpenBidRecordAttachment> implements TenderOpenBidRecordAttachmentService {

	@Override
	public List<TenderOpenBidRecordAttachment> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes every attachment row under mainId; used when the set of attachments is to be
	 * replaced.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
