/*
 * Data access for group history rows: base mapper operations plus delete and lookup by parent key.
 */
package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateGroupHis;

import java.util.List;

/**
 * @Description: 模板表头(工具组)历史表
 */
public interface TemplateGroupHisMapper extends ElsBaseMapper<TemplateGroupHis> {

	public boolean deleteByMainId(String mainId);
	   
	/**
	 * mainId is the history template head id, as passed by the group service.
	 */
	public List<TemplateGroupHis> selectByMainId(String mainId);
}
