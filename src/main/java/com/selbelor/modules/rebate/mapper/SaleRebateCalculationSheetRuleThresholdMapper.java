/*
 * MyBatis mapper for sale rule-threshold rows. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;

import java.util.List;

/**
 * @Description: 销售台账-返利规则门槛信息
 */
public interface SaleRebateCalculationSheetRuleThresholdMapper extends ElsBaseMapper<SaleRebateCalculationSheetRuleThreshold> {

	/**
	 * This returns false when no row matched, since MyBatis maps a zero count to false.
	 */
	boolean deleteByMainId(String id);
	List<SaleRebateCalculationSheetRuleThreshold> selectByMainId(String callateId);
}
