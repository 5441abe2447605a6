/*
 * Service for group history rows; beyond the generic MyBatis-Plus operations it adds one lookup by
 * parent key.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateGroupHis;

import java.util.List;

/**
 * @Description: 模板表头(工具组)历史表
 */
public interface TemplateGroupHisService extends IService<TemplateGroupHis> {
	
	public List<TemplateGroupHis> selectByMainId(String mainId);
}
