/*
 * Declares the data access operations for customised enquiry items, covering batch insert, batch
 * update by id and lookup by head id.
 */
package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseCustmiseEnquiryItemMapper extends ElsBaseMapper<PurchaseCustmiseEnquiryItem> {

	/**
	 * 批量插入
	 * @param list
	 */
	void insertBatch(@Param("list") List<PurchaseCustmiseEnquiryItem> list);

	/**
	 * 批量更新
	 * @param list
	 */
	int updateBatchById(@Param("list") List<PurchaseCustmiseEnquiryItem> list);

	/**
	 * The headId name binds the argument inside the mapped statement. This is the query the item
	 * list endpoint uses.
	 */
	List<PurchaseCustmiseEnquiryItem> selectByMainId(@Param("headId") String headId);

}
