/*
 * Provides save, update and delete for purchase feedback attachment rows through
 * FeedbackManagementAttachmentMapper, each in a Spring transaction declared to roll back on
 * runtime exceptions.
 */
package com.selbelor.modules.feedback.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.mapper.FeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.service.FeedbackManagementAttachmentService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 反馈附件表 服务实现类
 *
 */
@Service
public class FeedbackManagementAttachmentServiceImpl extends BaseServiceImpl<FeedbackManagementAttachmentMapper, PurchaseFeedbackManagementAttachment> implements FeedbackManagementAttachmentService {

	/**
	 * Injected as the concrete mapper type; every write in this class goes through it.
	 */
	@Autowired
	private FeedbackManagementAttachmentMapper feedbackManagementAttachmentMapper;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment) {
		feedbackManagementAttachmentMapper.insert(purchaseFeedbackManagementAttachment);
		super.setHeadDefaultValue(purchaseFeedbackManagementAttachment);
		insertData(purchaseFeedbackManagementAttachment);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment) {
		// Updates by the entity's primary key, so the id must be set before calling.
		feedbackManagementAttachmentMapper.updateById(purchaseFeedbackManagementAttachment);
		insertData(purchaseFeedbackManagementAttachment);
	}
	
	private void insertData(PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment){
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Deletes at most one row; an id with no matching row changes nothing and raises no error.
		feedbackManagementAttachmentMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Issues one delete per id; because the whole loop runs in one transaction, a runtime
		// failure midway undoes the deletes already done, and an empty list deletes nothing.
		for(Serializable id:idList){
			feedbackManagementAttachmentMapper.deleteById(id);
		}
	}
	
}
