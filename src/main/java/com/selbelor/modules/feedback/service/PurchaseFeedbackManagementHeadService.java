package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;

import java.util.List;

/**
 * 反馈主表 服务类
 *
 */
public interface PurchaseFeedbackManagementHeadService extends IService<PurchaseFeedbackManagementHead> {

	/**
	 * 添加主数据
	 * @param purchaseFeedbackManagementHead 反馈主表实体类
     * @param attachmentList 采购反馈单附件内容表集合
     * @param replyItemList 采购反馈回复项目表集合
     * @param supplierItemList 反馈已发送供应商表集合
	 */
	void saveMain(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,List<PurchaseFeedbackManagementAttachment> attachmentList,List<PurchaseFeedbackManagementReplyItem> replyItemList,List<PurchaseFeedbackManagementSupplierItem> supplierItemList);


	/**
	 * Unlike saveMain, this takes no reply item list, so submitting writes only the head, the
	 * attachments and the supplier rows.
	 */
	void submit(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,List<PurchaseFeedbackManagementAttachment> attachmentList,List<PurchaseFeedbackManagementSupplierItem> supplierItemList);
	/**
	 * 修改主数据
     * @param purchaseFeedbackManagementHead 反馈主表实体类
     * @param attachmentList 采购反馈单附件内容表集合
     * @param replyItemList 采购反馈回复项目表集合
     * @param supplierItemList 反馈已发送供应商表集合
	 */
	void updateMain(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,List<PurchaseFeedbackManagementAttachment> attachmentList,List<PurchaseFeedbackManagementReplyItem> replyItemList,List<PurchaseFeedbackManagementSupplierItem> supplierItemList);

	/**
	 * 删除主数据
     * @param id 主键ID
	 */
	void delMain(String id);

	/**
	 * 批量删除主数据
     * @param idList 主键ID
	 */
	void delBatchMain(List<String> idList);
}
