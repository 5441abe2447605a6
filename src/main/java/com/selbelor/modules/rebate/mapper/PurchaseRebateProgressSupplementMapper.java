/*
 * MyBatis mapper for progress supplement rows. It deletes and lists them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;

import java.util.List;

/**
 * @Description: 采购返利规则补充信息处理进度
 */
public interface PurchaseRebateProgressSupplementMapper extends ElsBaseMapper<PurchaseRebateProgressSupplement> {

	/**
	 * This returns false when no row matched the id, since MyBatis reports a zero row count as
	 * false.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateProgressSupplement> selectByMainId(String id);
	
}
