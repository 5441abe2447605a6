/*
 * MyBatis mapper for PurchaseTenderEvaClarificationItem rows, with a delete and a select keyed by
 * one mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;

import java.util.List;

public interface PurchaseTenderEvaClarificationItemMapper extends ElsBaseMapper<PurchaseTenderEvaClarificationItem> {

	/**
	 * True only if at least one row was affected.
	 */
	boolean deleteByMainId(String mainId);

	List<PurchaseTenderEvaClarificationItem> selectByMainId(String mainId);


}
