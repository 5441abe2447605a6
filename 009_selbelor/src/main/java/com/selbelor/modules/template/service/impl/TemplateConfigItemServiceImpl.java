/*
 * Spring service for template config item rows: it inherits generic CRUD from MyBatis-Plus
 * ServiceImpl and passes the by-parent lookup straight to the mapper.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.mapper.TemplateConfigItemMapper;
import com.selbelor.modules.template.service.TemplateConfigItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TemplateConfigItemServiceImpl extends ServiceImpl<TemplateConfigItemMapper, TemplateConfigItem> implements TemplateConfigItemService {

	@Autowired
	private TemplateConfigItemMapper templateConfigItemMapper;
	
	@Override
	public List<TemplateConfigItem> selectByMainId(String mainId) {
		// No filtering or null check happens here; whatever the mapper's query returns for mainId
		// is returned unchanged.
		return templateConfigItemMapper.selectByMainId(mainId);
	}
}
