/*
 * MyBatis mapper for sale rule thresholds. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;

import java.util.List;

/**
 * @Description: 销售返利规则门槛信息
 */
public interface SaleRebateRuleThresholdMapper extends ElsBaseMapper<SaleRebateRuleThreshold> {

	/**
	 * MyBatis converts the delete count to a boolean that is true above zero.
	 */
	boolean deleteByMainId(String id);
	List<SaleRebateRuleThreshold> selectByMainId(String id);
}
