/*
 * Service for config-head history rows; beyond the generic MyBatis-Plus operations it adds one
 * lookup by parent key.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;

import java.util.List;

/**
 * @Description: 模板单身明细历史表
 */
public interface TemplateConfigHeadHisService extends IService<TemplateConfigHeadHis> {
	
	public List<TemplateConfigHeadHis> selectByMainId(String mainId);
}
