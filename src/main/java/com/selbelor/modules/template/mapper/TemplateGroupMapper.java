/*
 * Data access for template group rows: base mapper operations plus delete and lookup by parent
 * key.
 */
package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateGroup;

import java.util.List;

/**
 * @Description: 模板表头(工具组)表
 */
public interface TemplateGroupMapper extends ElsBaseMapper<TemplateGroup> {

	public boolean deleteByMainId(String mainId);
	   
	/**
	 * mainId is the template head id, as passed by the group service.
	 */
	public List<TemplateGroup> selectByMainId(String mainId);
}
