/*
 * Spring service for config-item history rows; generic CRUD comes from ServiceImpl and the
 * parent-key lookup goes straight to the mapper.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.mapper.TemplateConfigItemHisMapper;
import com.selbelor.modules.template.service.TemplateConfigItemHisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模板单身明细历史表
 */
@Service
public class TemplateConfigItemHisServiceImpl extends ServiceImpl<TemplateConfigItemHisMapper, TemplateConfigItemHis> implements TemplateConfigItemHisService {
	/**
	 * Field-injected mapper of the same type that ServiceImpl exposes as baseMapper.
	 */
	@Autowired
	private TemplateConfigItemHisMapper templateConfigItemHisMapper;
	
	@Override
	public List<TemplateConfigItemHis> selectByMainId(String mainId) {
		// Returns the mapper's list as is, with no filtering here.
		return templateConfigItemHisMapper.selectByMainId(mainId);
	}
}
