/*
 * Service contract for purchase feedback reply rows, adding a history lookup by head ID, message
 * saving and replying to the generic MyBatis-Plus operations.
 */
package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;

import java.util.List;

/**
 * 反馈回复项目表 服务类
 *
 */
public interface PurchaseFeedbackManagementReplyItemService extends IService<PurchaseFeedbackManagementReplyItem> {
	/**
	 * 供应商回复历史
	 * @param mainId 主表ID
	 * @return 回复集合
	 */
	List<PurchaseFeedbackManagementReplyItem> selectByMainId(String mainId);
	/**
	 * The isSupplier flag is passed as a String, not a boolean.
	 */
	void saveMsg(String message,String fromUserId,String toUserId,String businessId,String businessType,String isSupplier);
	void replayMessage(String id,String message,String customerReplyId);
}
