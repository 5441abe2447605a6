/*
 * Keeps a sale-side feedback head together with its attachment and reply-item child rows. Creating
 * inserts the head and then batch-inserts both child lists, tied to the head's id, through
 * insertData. Deleting removes both child tables by head id before the head row. Updating replaces
 * only the attachment rows: the stored ones are deleted and the passed list is inserted again,
 * with rows whose fbk1 is empty first stamped with the current user, the tenant and fbk1 "0". A
 * status change writes just the status and reply content onto an existing head.
 */
package com.selbelor.modules.feedback.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementHeadMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementReplyItemMapper;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementHeadService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SaleFeedbackManagementHeadServiceImpl extends BaseServiceImpl<SaleFeedbackManagementHeadMapper, SaleFeedbackManagementHead> implements SaleFeedbackManagementHeadService {

	@Resource
	private SaleFeedbackManagementHeadMapper saleFeedbackManagementHeadMapper;
	@Resource
	private SaleFeedbackManagementAttachmentMapper saleFeedbackManagementAttachmentMapper;
	@Resource
	private SaleFeedbackManagementReplyItemMapper saleFeedbackManagementReplyItemMapper;
    
    /**
     * The head is inserted before the children because insertData copies the head's id into each
     * child's headId; a runtime exception from any step rolls back the whole save.
     */
    @Override
	@Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleFeedbackManagementHead saleFeedbackManagementHead,List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList,List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList) {
		super.setHeadDefaultValue(saleFeedbackManagementHead);
		saleFeedbackManagementHeadMapper.insert(saleFeedbackManagementHead);
		insertData(saleFeedbackManagementHead, saleFeedbackManagementAttachmentList, saleFeedbackManagementReplyItemList);
    }
    
    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleFeedbackManagementHead saleFeedbackManagementHead,List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList,List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList) {
		// All stored attachments of the head are removed first, so the passed list becomes the
		// full attachment set; the list must not be null, and an empty list leaves the head with
		// no attachments.
		saleFeedbackManagementAttachmentMapper.deleteByMainId(saleFeedbackManagementHead.getId());
		LoginUser loginUser = SysUtil.getLoginUser();
		if (!saleFeedbackManagementAttachmentList.isEmpty()){
			for (SaleFeedbackManagementAttachment saleFeedbackManagementAttachment : saleFeedbackManagementAttachmentList) {
				// Only attachments with an empty fbk1 are treated as new and get audit fields, the
				// tenant, deleted 0 and headId; the others are reinserted as they arrive. fbk1 "0"
				// is the mark that replayMessage in the reply service looks for when copying
				// attachments to the purchase side.
				if(StrUtil.isEmpty(saleFeedbackManagementAttachment.getFbk1())) {
					saleFeedbackManagementAttachment.setUpdateById(loginUser.getId());
					saleFeedbackManagementAttachment.setUpdateBy(loginUser.getRealname());
					saleFeedbackManagementAttachment.setUpdateTime(new Date());
					saleFeedbackManagementAttachment.setCreateTime(new Date());
					saleFeedbackManagementAttachment.setCreateBy(loginUser.getRealname());
					saleFeedbackManagementAttachment.setCreateById(loginUser.getId());
					saleFeedbackManagementAttachment.setElsAccount(TenantContext.getTenant());
					saleFeedbackManagementAttachment.setDeleted(0);
					saleFeedbackManagementAttachment.setFbk1("0");
					saleFeedbackManagementAttachment.setHeadId(saleFeedbackManagementHead.getId());
				}
				
			}
			// New and previously stored rows alike go in one batch insert.
			saleFeedbackManagementAttachmentMapper.insertBatchSomeColumn(saleFeedbackManagementAttachmentList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows go before the head so none are left pointing at a deleted head; the three
		// deletes share one transaction.
		saleFeedbackManagementAttachmentMapper.deleteByMainId(id);
		saleFeedbackManagementReplyItemMapper.deleteByMainId(id);
		saleFeedbackManagementHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String > idList) {
		// Each id is handled as in delMain; toString gives the String the child mappers take,
		// while deleteById takes the id as is. An empty list deletes nothing.
		for (Serializable id:idList) {
			saleFeedbackManagementAttachmentMapper.deleteByMainId(id.toString());
			saleFeedbackManagementReplyItemMapper.deleteByMainId(id.toString());
			saleFeedbackManagementHeadMapper.deleteById(id);
		}
	}

	@Override
	public void updateFeedbackStatus(String id, String status, String content) {
		// A fresh entity carrying only the id, status and reply content is passed to updateById,
		// so the current row is never read first.
		SaleFeedbackManagementHead saleFeedbackManagementHead = new SaleFeedbackManagementHead();
		saleFeedbackManagementHead.setFeedbackStatus(status);
		saleFeedbackManagementHead.setId(id);
		saleFeedbackManagementHead.setReplyContent(content);
		updateById(saleFeedbackManagementHead);
	}

	private void insertData(SaleFeedbackManagementHead saleFeedbackManagementHead,
			List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList,
			List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList) {
		// A null or empty list skips its table. Each child gets the head's id as headId and is
		// passed with the head to SysUtil.setSysParam, then each table gets one batch insert,
		// attachments before reply items.
		if (!CollectionUtils.isEmpty(saleFeedbackManagementAttachmentList)){
			for (SaleFeedbackManagementAttachment entity:saleFeedbackManagementAttachmentList) {
				//外键设置
				entity.setHeadId(saleFeedbackManagementHead.getId());
				SysUtil.setSysParam(entity,saleFeedbackManagementHead);
			}
			if (!saleFeedbackManagementAttachmentList.isEmpty()) {
			saleFeedbackManagementAttachmentMapper.insertBatchSomeColumn(saleFeedbackManagementAttachmentList);
		}
		}
		if (!CollectionUtils.isEmpty(saleFeedbackManagementReplyItemList)){
			for (SaleFeedbackManagementReplyItem entity:saleFeedbackManagementReplyItemList) {
				//外键设置
				entity.setHeadId(saleFeedbackManagementHead.getId());
				SysUtil.setSysParam(entity,saleFeedbackManagementHead);
			}
			if (!saleFeedbackManagementReplyItemList.isEmpty()) {
			saleFeedbackManagementReplyItemMapper.insertBatchSomeColumn(saleFeedbackManagementReplyItemList);
		}
 }
  }
}
