/*
 * MyBatis mapper for progress threshold rows. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;

import java.util.List;

/**
 * @Description: 采购返利规则门槛信息处理进度
 */
public interface PurchaseRebateProgressThresholdMapper extends ElsBaseMapper<PurchaseRebateProgressThreshold> {

	/**
	 * The boolean result is true only when one or more rows were deleted.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateProgressThreshold> selectByMainId(String id);
	
}
