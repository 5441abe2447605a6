/*
 * Persists purchase-side feedback as a head row plus three child tables (attachments, reply items,
 * supplier items) and publishes it to suppliers. saveMain and updateMain both finish in
 * insertData, which points every child at the head's id and batch-inserts each non-empty list.
 * updateMain clears all three child tables for the head before re-inserting, so the given lists
 * replace whatever was stored. submit saves or updates the head, then for each supplier item
 * writes a separate sale-side head, copies of the attachments and one opening reply item, and
 * sends that supplier a message. delMain and delBatchMain remove child rows before the head.
 */
package com.selbelor.modules.feedback.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.feedback.constant.FeedbackManagementEnum;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementHeadMapper;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementReplyItemMapper;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementSupplierItemMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementHeadMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementReplyItemMapper;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementHeadService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseFeedbackManagementHeadServiceImpl extends BaseServiceImpl<PurchaseFeedbackManagementHeadMapper, PurchaseFeedbackManagementHead> implements PurchaseFeedbackManagementHeadService {

	@Resource
	private PurchaseFeedbackManagementHeadMapper purchaseFeedbackManagementHeadMapper;
	@Resource
	private PurchaseFeedbackManagementAttachmentMapper purchaseFeedbackManagementAttachmentMapper;
	@Resource
	private PurchaseFeedbackManagementReplyItemMapper purchaseFeedbackManagementReplyItemMapper;
	@Resource
	private PurchaseFeedbackManagementSupplierItemMapper purchaseFeedbackManagementSupplierItemMapper;
	@Resource
	private SaleFeedbackManagementHeadMapper saleFeedbackManagementHeadMapper;
	@Resource
	private SaleFeedbackManagementReplyItemMapper saleFeedbackManagementReplyItemMapper;
	@Resource
	private SaleFeedbackManagementAttachmentMapper SaleFeedbackManagementAttachmentMapper;
	
	/**
	 * Stamps a fresh "FK"-prefixed number from the current millisecond clock and status "0",
	 * inserts the head, then inserts the children. Runtime exceptions roll back the head and all
	 * child inserts together.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,
			List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList,List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList,List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList) {
        purchaseFeedbackManagementHead.setFeedbackNumber("FK"+System.currentTimeMillis());
        purchaseFeedbackManagementHead.setPublicStatus("0");
        this.purchaseFeedbackManagementHeadMapper.insert(purchaseFeedbackManagementHead);
		// Runs after the head insert, so insertData sees the head as left by both the insert and
		// this call.
		super.setHeadDefaultValue(purchaseFeedbackManagementHead);
		insertData(purchaseFeedbackManagementHead, purchaseFeedbackManagementAttachmentList, purchaseFeedbackManagementReplyItemList, purchaseFeedbackManagementSupplierItemList);
	}

	/**
	 * 发布反馈至供应商
	 * @param purchaseFeedbackManagementHead
	 * @param purchaseFeedbackManagementAttachmentList
	 * @param purchaseFeedbackManagementSupplierItemList
	 */
	@Override
	public void submit(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead, List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList, List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList) {
		purchaseFeedbackManagementHead.setPublicStatus("1");
		// A non-blank id means the head already exists and is updated in place; otherwise a new
		// head is saved.
		if(StringUtils.isNotBlank(purchaseFeedbackManagementHead.getId())){
			updateMain(purchaseFeedbackManagementHead, purchaseFeedbackManagementAttachmentList, null, purchaseFeedbackManagementSupplierItemList);
		}else{
			purchaseFeedbackManagementHead.setFeedbackNumber("FK"+System.currentTimeMillis());
			saveMain(purchaseFeedbackManagementHead, purchaseFeedbackManagementAttachmentList, null, purchaseFeedbackManagementSupplierItemList);
		}
		// One sale-side copy per supplier item. Example: 2 supplier items and 3 attachments
		// produce 2 sale heads, 6 sale attachments, 2 reply items and 2 messages.
		for(PurchaseFeedbackManagementSupplierItem purchaseFeedbackManagementSupplierItem:purchaseFeedbackManagementSupplierItemList){
			SaleFeedbackManagementHead saleFeedbackManagementHead = new SaleFeedbackManagementHead();
			// Copies matching properties from the purchase head, then overrides the id so each
			// supplier gets a distinct row instead of sharing the purchase head's id.
			BeanUtils.copyProperties(purchaseFeedbackManagementHead, saleFeedbackManagementHead);
			saleFeedbackManagementHead.setId(IdWorker.getIdStr());
			// Accounts are swapped: the supplier owns the sale head and the purchaser becomes its
			// counterpart; relationId links back to the purchase head.
			saleFeedbackManagementHead.setElsAccount(purchaseFeedbackManagementSupplierItem.getToElsAccount());
			saleFeedbackManagementHead.setToElsAccount(purchaseFeedbackManagementHead.getElsAccount());
			saleFeedbackManagementHead.setRelationId(purchaseFeedbackManagementHead.getId());
			saleFeedbackManagementHead.setFeedbackStatus(FeedbackManagementEnum.TOBEREPLIED.getValue());
			this.saleFeedbackManagementHeadMapper.insert(saleFeedbackManagementHead);

			// A null or empty attachment list skips copying; the sale head and reply item are
			// still written.
			if (!CollectionUtils.isEmpty(purchaseFeedbackManagementAttachmentList)) {
				for (PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment : purchaseFeedbackManagementAttachmentList) {
					SaleFeedbackManagementAttachment saleFeedbackManagementAttachment = new SaleFeedbackManagementAttachment();
					BeanUtils.copyProperties(purchaseFeedbackManagementAttachment, saleFeedbackManagementAttachment);
					saleFeedbackManagementAttachment.setFbk1("1");
					saleFeedbackManagementAttachment.setElsAccount(purchaseFeedbackManagementSupplierItem.getToElsAccount());
					// Links each copied attachment to this supplier's sale head, not to the
					// purchase head.
					saleFeedbackManagementAttachment.setHeadId(saleFeedbackManagementHead.getId());
					SaleFeedbackManagementAttachmentMapper.insert(saleFeedbackManagementAttachment);
				}
			}
			// Seeds the supplier's conversation with the head's feedback item as content, marked
			// as awaiting reply, with accounts swapped the same way as the head.
			SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem = new SaleFeedbackManagementReplyItem();
			saleFeedbackManagementReplyItem.setHeadId(saleFeedbackManagementHead.getId());
			saleFeedbackManagementReplyItem.setFeedbackContent(purchaseFeedbackManagementHead.getFeedbackItem());
			saleFeedbackManagementReplyItem.setFeedbackStatus(FeedbackManagementEnum.TOBEREPLIED.getValue());
			saleFeedbackManagementReplyItem.setToElsAccount(purchaseFeedbackManagementHead.getElsAccount());
			saleFeedbackManagementReplyItem.setElsAccount(purchaseFeedbackManagementSupplierItem.getToElsAccount());
			saleFeedbackManagementReplyItem.setDeleted(CommonConstant.DEL_FLAG_0);
			saleFeedbackManagementReplyItem.setCreateTime(new Date());
			saleFeedbackManagementReplyItem.setUpdateTime(new Date());
			saleFeedbackManagementReplyItem.setId(IdWorker.getIdStr());
			this.saleFeedbackManagementReplyItemMapper.insert(saleFeedbackManagementReplyItem);
			// A failed send is only logged, so rows already inserted for this supplier stay and
			// the loop goes on to the next supplier.
			try {
				 super.sendMessage(TenantContext.getTenant(), "feedbackManagement", "feedbackManagementPublish", saleFeedbackManagementReplyItem.getId(), "feedBackSaleAppealServiceImpl", Arrays.asList(purchaseFeedbackManagementSupplierItem.getToElsAccount()));
			} catch (Exception e) {
				log.error("发送拒绝消息失败!{}", e);
			}
		}
	}
	
	/**
	 * Replaces the head row and rebuilds its children. A null or empty list leaves that child
	 * table with no rows for this head.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,
			List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList,List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList,List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList) {
		this.purchaseFeedbackManagementHeadMapper.updateById(purchaseFeedbackManagementHead);
		//1.先删除子表数据
        this.purchaseFeedbackManagementAttachmentMapper.deleteByMainId(purchaseFeedbackManagementHead.getId());
        this.purchaseFeedbackManagementReplyItemMapper.deleteByMainId(purchaseFeedbackManagementHead.getId());
        this.purchaseFeedbackManagementSupplierItemMapper.deleteByMainId(purchaseFeedbackManagementHead.getId());
        //2.子表数据重新插入
		insertData(purchaseFeedbackManagementHead, purchaseFeedbackManagementAttachmentList, purchaseFeedbackManagementReplyItemList, purchaseFeedbackManagementSupplierItemList);
	}

	/**
	 * 子表数据插入
	 * @param purchaseFeedbackManagementHead
	 * @param purchaseFeedbackManagementAttachmentList
	 * @param purchaseFeedbackManagementReplyItemList
	 * @param purchaseFeedbackManagementSupplierItemList
	 */
	private void insertData(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,
							List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList,
							List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList,
							List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList){
        //1.
        if(!CollectionUtils.isEmpty(purchaseFeedbackManagementAttachmentList)){
        	// Each child gets the head's id as foreign key and is passed with the head to
        	// SysUtil.setSysParam before the single batch insert per list.
        	for(PurchaseFeedbackManagementAttachment entity:purchaseFeedbackManagementAttachmentList){
        		//外键设置
        		entity.setHeadId(purchaseFeedbackManagementHead.getId());
                SysUtil.setSysParam(entity,purchaseFeedbackManagementHead);
        	}
            if(!purchaseFeedbackManagementAttachmentList.isEmpty()) this.purchaseFeedbackManagementAttachmentMapper.insertBatchSomeColumn(purchaseFeedbackManagementAttachmentList);
        }
        //2.
        if(!CollectionUtils.isEmpty(purchaseFeedbackManagementReplyItemList)){
        	// Same foreign-key and setSysParam step as for attachments, applied to reply items.
        	for(PurchaseFeedbackManagementReplyItem entity:purchaseFeedbackManagementReplyItemList){
        		//外键设置
        		entity.setHeadId(purchaseFeedbackManagementHead.getId());
                SysUtil.setSysParam(entity,purchaseFeedbackManagementHead);
        	}
            if(!purchaseFeedbackManagementReplyItemList.isEmpty()) this.purchaseFeedbackManagementReplyItemMapper.insertBatchSomeColumn(purchaseFeedbackManagementReplyItemList);
        }
        //3.
        if(!CollectionUtils.isEmpty(purchaseFeedbackManagementSupplierItemList)){
        	// Same step again for supplier items; a null or empty list skips both the loop and the
        	// insert.
        	for(PurchaseFeedbackManagementSupplierItem entity:purchaseFeedbackManagementSupplierItemList){
        		//外键设置
        		entity.setHeadId(purchaseFeedbackManagementHead.getId());
                SysUtil.setSysParam(entity,purchaseFeedbackManagementHead);
        	}
            if(!purchaseFeedbackManagementSupplierItemList.isEmpty()) this.purchaseFeedbackManagementSupplierItemMapper.insertBatchSomeColumn(purchaseFeedbackManagementSupplierItemList);
        }
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are removed before the head, all in one transaction, so a runtime failure
		// leaves head and children in place.
		this.purchaseFeedbackManagementAttachmentMapper.deleteByMainId(id);
		this.purchaseFeedbackManagementReplyItemMapper.deleteByMainId(id);
		this.purchaseFeedbackManagementSupplierItemMapper.deleteByMainId(id);
		this.purchaseFeedbackManagementHeadMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is converted with toString for the child deletes; the whole batch rolls back on
		// a runtime exception.
		for(Serializable id:idList){
			this.purchaseFeedbackManagementAttachmentMapper.deleteByMainId(id.toString());
			this.purchaseFeedbackManagementReplyItemMapper.deleteByMainId(id.toString());
			this.purchaseFeedbackManagementSupplierItemMapper.deleteByMainId(id.toString());
			this.purchaseFeedbackManagementHeadMapper.deleteById(id);
		}
	}
	
}
