/*
 * Spring service for config-head history rows; generic CRUD comes from ServiceImpl and the
 * parent-key lookup goes straight to the mapper.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.mapper.TemplateConfigHeadHisMapper;
import com.selbelor.modules.template.service.TemplateConfigHeadHisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模板单身明细历史表
 */
@Service
public class TemplateConfigHeadHisServiceImpl extends ServiceImpl<TemplateConfigHeadHisMapper, TemplateConfigHeadHis> implements TemplateConfigHeadHisService {
	/**
	 * Field-injected mapper of the same type that ServiceImpl exposes as baseMapper.
	 */
	@Autowired
	private TemplateConfigHeadHisMapper templateConfigHeadHisMapper;
	
	@Override
	public List<TemplateConfigHeadHis> selectByMainId(String mainId) {
		// Returns the mapper's list as is, with no filtering here.
		return templateConfigHeadHisMapper.selectByMainId(mainId);
	}
}
