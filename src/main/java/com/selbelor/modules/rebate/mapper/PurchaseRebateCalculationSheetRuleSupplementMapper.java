/*
 * MyBatis mapper for rule-supplement rows. It removes and lists rows by one id string, on top of
 * ElsBaseMapper's CRUD.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;

import java.util.List;

/**
 * @Description: 返利台账-返利规则补充信息
 */
public interface PurchaseRebateCalculationSheetRuleSupplementMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetRuleSupplement> {

	/**
	 * For a boolean delete, MyBatis returns true when at least one row was removed and false when
	 * none was.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateCalculationSheetRuleSupplement> selectByMainId(String callateId);
}
