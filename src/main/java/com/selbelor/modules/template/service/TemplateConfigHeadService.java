/*
 * Service for config-head rows; beyond the generic MyBatis-Plus operations it adds one lookup by
 * parent key.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHead;

import java.util.List;

/**
 * @Description: 模板单身明细表
 */
public interface TemplateConfigHeadService extends IService<TemplateConfigHead> {

	public List<TemplateConfigHead> selectByMainId(String mainId);
}
