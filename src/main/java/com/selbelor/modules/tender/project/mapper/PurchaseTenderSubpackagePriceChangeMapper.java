/*
 * MyBatis-Plus mapper for price-change history rows, adding delete and select by head id to the
 * base mapper.
 */
package com.selbelor.modules.tender.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;

import java.util.List;

/**
 * @Description: 调价变更历史表
 */
public interface PurchaseTenderSubpackagePriceChangeMapper extends ElsBaseMapper<PurchaseTenderSubpackagePriceChange> {

	/**
	 * Removes the history rows under the given head id; the result is a boolean.
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * Returns the history rows under the given head id.
	 */
	public List<PurchaseTenderSubpackagePriceChange> selectByMainId(String mainId);
}
