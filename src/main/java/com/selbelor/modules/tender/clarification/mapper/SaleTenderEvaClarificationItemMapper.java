/*
 * MyBatis mapper for SaleTenderEvaClarificationItem rows, with a delete and a select keyed by one
 * mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;

import java.util.List;

/**
 * @Description: 评委问题
 */
public interface SaleTenderEvaClarificationItemMapper extends ElsBaseMapper<SaleTenderEvaClarificationItem> {

	/**
	 * Returns true only when at least one row was affected.
	 */
	boolean deleteByMainId(String mainId);

	List<SaleTenderEvaClarificationItem> selectByMainId(String mainId);


}
