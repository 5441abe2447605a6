/*
 * MyBatis mapper for progress rule-detail rows. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;

import java.util.List;

/**
 * @Description: 返利新规-零件-阶梯明细
 */
public interface PurchaseRebateProgressRuleDetailMapper extends ElsBaseMapper<PurchaseRebateProgressRuleDetail> {

	/**
	 * MyBatis turns the delete's row count into a boolean, true when it is above zero.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateProgressRuleDetail> selectByMainId(String calateId);

}
