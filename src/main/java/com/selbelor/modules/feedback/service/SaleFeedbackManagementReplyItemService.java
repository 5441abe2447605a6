/*
 * Service contract for sale-side feedback reply rows, adding a head-ID lookup, replies, message
 * saving and a status update to the generic MyBatis-Plus operations.
 */
package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;

import java.util.List;

/**
 * 反馈回复项目表 服务类
 *
 */
public interface SaleFeedbackManagementReplyItemService extends IService<SaleFeedbackManagementReplyItem> {

	List<SaleFeedbackManagementReplyItem> selectByMainId(String mainId);

	/**
	 * 客户回复消息
	 * @param id 主键ID
	 * @param message 消息内容
	 */
	void replayMessage(String id,String message);

	void saveMsg(String message,String fromUserId,String toUserId,String businessId,String businessType,String isSupplier);

	/**
	 * Same as the six-argument saveMsg, plus a diffProcessMsg string.
	 */
	void saveMsg(String message,String fromUserId,String toUserId,String businessId,String businessType,String isSupplier,String diffProcessMsg);
	void updateFeedbackStatus(String businessId,String businessType,String remark);
}
