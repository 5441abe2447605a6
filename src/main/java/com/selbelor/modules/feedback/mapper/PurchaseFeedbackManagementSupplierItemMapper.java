package com.selbelor.modules.feedback.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;

import java.util.List;

/**
 * 供应商行表 Mapper 接口
 *
 */
public interface PurchaseFeedbackManagementSupplierItemMapper extends ElsBaseMapper<PurchaseFeedbackManagementSupplierItem> {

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
   * @return List<PurchaseFeedbackManagementSupplierItem>
   */
	List<PurchaseFeedbackManagementSupplierItem> selectByMainId(String mainId);
}
