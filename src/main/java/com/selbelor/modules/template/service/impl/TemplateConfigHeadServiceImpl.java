/*
 * Spring service for config-head rows; generic CRUD comes from ServiceImpl and the parent-key
 * lookup goes straight to the mapper.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.mapper.TemplateConfigHeadMapper;
import com.selbelor.modules.template.service.TemplateConfigHeadService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模板单身明细表
 */
@Service
public class TemplateConfigHeadServiceImpl extends ServiceImpl<TemplateConfigHeadMapper, TemplateConfigHead> implements TemplateConfigHeadService {
	/**
	 * Field-injected mapper of the same type that ServiceImpl exposes as baseMapper.
	 */
	@Autowired
	private TemplateConfigHeadMapper templateConfigHeadMapper;
	
	@Override
	public List<TemplateConfigHead> selectByMainId(String mainId) {
		// Returns the mapper's list as is, with no filtering here.
		return templateConfigHeadMapper.selectByMainId(mainId);
	}
}
