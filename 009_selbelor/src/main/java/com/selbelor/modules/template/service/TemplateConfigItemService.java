/*
 * Service contract for template config item rows, adding to the generic MyBatis-Plus IService a
 * lookup of items by their parent id.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigItem;

import java.util.List;

public interface TemplateConfigItemService extends IService<TemplateConfigItem> {

	/**
	 * 通过主表id查询子表数据
	 * @param mainId 主表id
	 * @return List<TemplateConfigItem>
	 */
	public List<TemplateConfigItem> selectByMainId(String mainId);
}
