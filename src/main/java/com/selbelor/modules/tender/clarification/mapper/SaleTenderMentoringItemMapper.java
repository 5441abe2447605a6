/*
 * MyBatis mapper for SaleTenderMentoringItem rows, with a delete and a select keyed by one mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;

import java.util.List;

/**
 * @Description: 采购商答疑问题
 */
public interface SaleTenderMentoringItemMapper extends ElsBaseMapper<SaleTenderMentoringItem> {

	boolean deleteByMainId(String mainId);

	/**
	 * If no row matches, the result is an empty list.
	 */
	List<SaleTenderMentoringItem> selectByMainId(String mainId);


}
