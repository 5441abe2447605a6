/*
 * MyBatis mapper for sale rule-supplement rows. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;

import java.util.List;

/**
 * @Description: 销售台账-返利规则补充信息
 */
public interface SaleRebateCalculationSheetRuleSupplementMapper extends ElsBaseMapper<SaleRebateCalculationSheetRuleSupplement> {

	/**
	 * This is true when MyBatis reports more than zero deleted rows.
	 */
	boolean deleteByMainId(String id);

	List<SaleRebateCalculationSheetRuleSupplement> selectByMainId(String callateId);
}
