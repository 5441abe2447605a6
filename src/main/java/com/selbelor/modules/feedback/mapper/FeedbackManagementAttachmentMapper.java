package com.selbelor.modules.feedback.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;

/**
 * 反馈附件表 Mapper 接口
 *
 */
public interface FeedbackManagementAttachmentMapper extends ElsBaseMapper<PurchaseFeedbackManagementAttachment> {
}
