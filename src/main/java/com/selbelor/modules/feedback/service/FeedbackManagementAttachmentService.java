package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;

import java.util.List;

/**
 * 反馈附件表 服务类
 *
 */
public interface FeedbackManagementAttachmentService extends IService<PurchaseFeedbackManagementAttachment> {

	/**
	 * 添加主数据
	 * @param purchaseFeedbackManagementAttachment 反馈附件表实体类
	 */
	void saveMain(PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment);

	/**
	 * 修改主数据
     * @param purchaseFeedbackManagementAttachment 反馈附件表实体类
	 */
	void updateMain(PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment);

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
