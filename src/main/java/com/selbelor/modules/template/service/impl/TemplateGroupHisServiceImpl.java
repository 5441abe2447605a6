/*
 * Spring service for group history rows; generic CRUD comes from ServiceImpl and the parent-key
 * lookup goes straight to the mapper.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.mapper.TemplateGroupHisMapper;
import com.selbelor.modules.template.service.TemplateGroupHisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模板表头(工具组)历史表
 */
@Service
public class TemplateGroupHisServiceImpl extends ServiceImpl<TemplateGroupHisMapper, TemplateGroupHis> implements TemplateGroupHisService {
	/**
	 * Field-injected mapper of the same type that ServiceImpl exposes as baseMapper.
	 */
	@Autowired
	private TemplateGroupHisMapper templateGroupHisMapper;
	
	@Override
	public List<TemplateGroupHis> selectByMainId(String mainId) {
		// Returns the mapper's list as is, with no filtering here.
		return templateGroupHisMapper.selectByMainId(mainId);
	}
}
