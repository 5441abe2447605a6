package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;

import java.util.List;

/**
 * 反馈主表 服务类
 *
 */
public interface SaleFeedbackManagementHeadService extends IService<SaleFeedbackManagementHead> {

	/**
	 * 添加主数据
	 * @param saleFeedbackManagementHead 反馈主表实体类
     * @param attachmentList 反馈单附件内容表集合
     * @param replyItemList 反馈回复项目表集合
	 */
	void saveMain(SaleFeedbackManagementHead saleFeedbackManagementHead,List<SaleFeedbackManagementAttachment> attachmentList,List<SaleFeedbackManagementReplyItem> replyItemList);

	/**
	 * 修改主数据
     * @param saleFeedbackManagementHead 反馈主表实体类
     * @param attachmentList 反馈单附件内容表集合
     * @param replyItemList 反馈回复项目表集合
	 */
	void updateMain(SaleFeedbackManagementHead saleFeedbackManagementHead,List<SaleFeedbackManagementAttachment> attachmentList,List<SaleFeedbackManagementReplyItem> replyItemList);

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

	/**
	 * 修改申诉状态
	 * @param id 主键ID
	 * @param status 状态
	 * @param subStatus 子状态
	 */
	void updateFeedbackStatus(String id,String status,String subStatus);
}
