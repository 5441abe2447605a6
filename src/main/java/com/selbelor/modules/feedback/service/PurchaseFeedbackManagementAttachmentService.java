/*
 * Service contract for purchase feedback attachments, adding a lookup by head ID to the generic
 * MyBatis-Plus service operations.
 */
package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;

import java.util.List;

/**
 * 反馈附件表 服务类
 *
 */
public interface PurchaseFeedbackManagementAttachmentService extends IService<PurchaseFeedbackManagementAttachment> {

	List<PurchaseFeedbackManagementAttachment> selectByMainId(String mainId);
}
