package com.selbelor.modules.feedback.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;

/**
 * 反馈主表 Mapper 接口
 *
 */
public interface SaleFeedbackManagementHeadMapper extends ElsBaseMapper<SaleFeedbackManagementHead> {
	
	
}
