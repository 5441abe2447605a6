/*
 * MyBatis mapper for sale rule supplements. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;

import java.util.List;

/**
 * @Description: 销售返利规则补充信息
 */
public interface SaleRebateRuleSupplementMapper extends ElsBaseMapper<SaleRebateRuleSupplement> {

	/**
	 * The result is true only if one or more rows were deleted.
	 */
	boolean deleteByMainId(String id);

	List<SaleRebateRuleSupplement> selectByMainId(String id);
}
