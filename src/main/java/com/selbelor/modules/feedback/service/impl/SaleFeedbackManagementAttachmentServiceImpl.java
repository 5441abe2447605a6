/*
 * Service for sale-side feedback attachments, the rows that submit copies from purchase
 * attachments for each supplier, exposing a lookup by owning sale head id.
 */
package com.selbelor.modules.feedback.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleFeedbackManagementAttachmentServiceImpl extends BaseServiceImpl<SaleFeedbackManagementAttachmentMapper, SaleFeedbackManagementAttachment> implements SaleFeedbackManagementAttachmentService {

	@Autowired
	private SaleFeedbackManagementAttachmentMapper saleFeedbackManagementAttachmentMapper;
	
	/**
	 * Returns the mapper's rows for one sale head, passing mainId through unchanged.
	 */
	@Override
	public List<SaleFeedbackManagementAttachment> selectByMainId(String mainId) {
		return saleFeedbackManagementAttachmentMapper.selectByMainId(mainId);
	}
}
