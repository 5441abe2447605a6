/*
 * Implements the purchase feedback attachment service on BaseServiceImpl, adding only
 * selectByMainId, which passes the head ID straight to the mapper query of the same name.
 */
package com.selbelor.modules.feedback.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 反馈附件表 服务实现类
 *
 */
@Service
public class PurchaseFeedbackManagementAttachmentServiceImpl extends BaseServiceImpl<PurchaseFeedbackManagementAttachmentMapper, PurchaseFeedbackManagementAttachment> implements PurchaseFeedbackManagementAttachmentService {

	/**
	 * Held as the specific mapper type so its custom selectByMainId query can be called.
	 */
	@Autowired
	private PurchaseFeedbackManagementAttachmentMapper purchaseFeedbackManagementAttachmentMapper;

	@Override
	public List<PurchaseFeedbackManagementAttachment> selectByMainId(String mainId) {
		// Returns whatever list the mapper yields; no filtering or sorting happens here.
		return purchaseFeedbackManagementAttachmentMapper.selectByMainId(mainId);
	}
}
