/*
 * Service for template config items, adding a lookup by parent key and one by a combined
 * number_version string, group code and account.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigItem;

import java.util.List;

/**
 * @Description: 模板单身明细表
 */
public interface TemplateConfigItemService extends IService<TemplateConfigItem> {
	
	/**
	 * Returns the items filed under one parent key.
	 */
	public List<TemplateConfigItem> selectByMainId(String mainId);

	/**
	 * 根据version和code, 获取item中的内容
	 * @param numberVersion
	 * @param itemGroupCode
	 * @param elsAccount
	 * @return
	 */
	List<TemplateConfigItem> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount);
}
