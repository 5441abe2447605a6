package com.selbelor.modules.feedback.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;

import java.util.List;

/**
 * 反馈附件表 Mapper 接口
 *
 */
public interface PurchaseFeedbackManagementAttachmentMapper extends ElsBaseMapper<PurchaseFeedbackManagementAttachment> {

	/**
	 * 通过主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

  /**
   * 通过主表ID查询
   * @param mainId 主表ID
   *
   * @return List<PurchaseFeedbackManagementAttachment>
   */
	List<PurchaseFeedbackManagementAttachment> selectByMainId(String mainId);
}
