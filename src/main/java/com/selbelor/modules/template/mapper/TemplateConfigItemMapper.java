/*
 * Data access for template config-item rows: base mapper operations plus delete and lookup by a
 * parent key.
 */
package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateConfigItem;

import java.util.List;

/**
 * @Description: 模板单身明细表
 */
public interface TemplateConfigItemMapper extends ElsBaseMapper<TemplateConfigItem> {

	public boolean deleteByMainId(String mainId);
	   
	/**
	 * Lists the rows filed under the parent key mainId.
	 */
	public List<TemplateConfigItem> selectByMainId(String mainId);
}
