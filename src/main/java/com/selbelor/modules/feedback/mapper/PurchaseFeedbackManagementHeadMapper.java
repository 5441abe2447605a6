package com.selbelor.modules.feedback.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;

/**
 * 反馈主表 Mapper 接口
 *
 */
public interface PurchaseFeedbackManagementHeadMapper extends ElsBaseMapper<PurchaseFeedbackManagementHead> {
	
	
}
