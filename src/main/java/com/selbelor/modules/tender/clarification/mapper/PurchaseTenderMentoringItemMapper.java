/*
 * MyBatis mapper for PurchaseTenderMentoringItem rows, with a delete and a select keyed by one
 * mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;

import java.util.List;

/**
 * @Description: 采购商答疑供应商
 */
public interface PurchaseTenderMentoringItemMapper extends ElsBaseMapper<PurchaseTenderMentoringItem> {

	/**
	 * Returns false when zero rows are affected.
	 */
	boolean deleteByMainId(String mainId);

	List<PurchaseTenderMentoringItem> selectByMainId(String mainId);


}
