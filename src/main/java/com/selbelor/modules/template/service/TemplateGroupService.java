/*
 * Service for template group rows, with lookup by head id and a column list built from one
 * template's groups.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateGroup;

import java.util.List;
import java.util.Map;

/**
 * @Description: 模板表头(工具组)表
 */
public interface TemplateGroupService extends IService<TemplateGroup> {
	
	public List<TemplateGroup> selectByMainId(String mainId);

	/**
	 * Each returned map describes one group as a table column.
	 */
	List<Map<String, String>> getColumnByNumber(String templateNumber, Integer templateVersion);
}
