/*
 * Data access for config-head history rows: base mapper operations plus delete and lookup by a
 * parent key.
 */
package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;

import java.util.List;

/**
 * @Description: 模板单身明细历史表
 */
public interface TemplateConfigHeadHisMapper extends ElsBaseMapper<TemplateConfigHeadHis> {

	public boolean deleteByMainId(String mainId);
	   
	/**
	 * Lists the rows filed under the parent key mainId.
	 */
	public List<TemplateConfigHeadHis> selectByMainId(String mainId);
}
