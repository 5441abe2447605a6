/*
 * MyBatis mapper for rule-threshold rows. It removes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;

import java.util.List;

/**
 * @Description: 返利台账-返利规则门槛信息
 */
public interface PurchaseRebateCalculationSheetRuleThresholdMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetRuleThreshold> {

	/**
	 * The boolean is true only if the delete touched at least one row.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateCalculationSheetRuleThreshold> selectByMainId(String calateId);
}
