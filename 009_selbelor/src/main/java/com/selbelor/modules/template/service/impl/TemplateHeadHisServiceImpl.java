/*
 * Spring service for the history copies of templates: a history head plus its groups, config heads
 * and config items, each child linked to the head by headId. Save, update and the two deletes each
 * run in one transaction that rolls back on a RuntimeException, so a failure partway leaves no
 * half-written template. Children are written after the head, taking its id, and deleted before
 * it. getAllConfig reads a history head by account, number and version and attaches its config
 * heads and items.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.mapper.TemplateConfigHeadHisMapper;
import com.selbelor.modules.template.mapper.TemplateConfigItemHisMapper;
import com.selbelor.modules.template.mapper.TemplateGroupHisMapper;
import com.selbelor.modules.template.mapper.TemplateHeadHisMapper;
import com.selbelor.modules.template.service.TemplateHeadHisService;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TemplateHeadHisServiceImpl extends ServiceImpl<TemplateHeadHisMapper, TemplateHeadHis> implements TemplateHeadHisService {


	@Autowired
	private TemplateHeadHisMapper templateHeadHisMapper;

	@Autowired
	private TemplateGroupHisMapper templateGroupHisMapper;

	@Autowired
	private TemplateConfigHeadHisMapper templateConfigHeadHisMapper;

	@Autowired
	private TemplateConfigItemHisMapper templateConfigItemHisMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(TemplateHeadHis templateHeadHis, List<TemplateGroupHis> templateGroupHisList, List<TemplateConfigHeadHis> templateConfigHeadHisList, List<TemplateConfigItemHis> templateConfigItemHisList) {
		// The head goes in first so that getId() returns the id each child below stores as headId;
		// a null child list throws NullPointerException and rolls back the whole save.
		templateHeadHisMapper.insert(templateHeadHis);
		for(TemplateGroupHis entity:templateGroupHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateGroupHisMapper.insert(entity);
		}
		for(TemplateConfigHeadHis entity:templateConfigHeadHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateConfigHeadHisMapper.insert(entity);
		}
		for(TemplateConfigItemHis entity:templateConfigItemHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateConfigItemHisMapper.insert(entity);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(TemplateHeadHis templateHeadHis, List<TemplateGroupHis> templateGroupHisList, List<TemplateConfigHeadHis> templateConfigHeadHisList, List<TemplateConfigItemHis> templateConfigItemHisList) {
		// Update replaces children wholesale rather than diffing: all three child tables are
		// cleared for this head id and refilled from the lists, so an empty list leaves that table
		// with no rows for this head.
		templateHeadHisMapper.updateById(templateHeadHis);
		//1.先删除子表数据
		templateGroupHisMapper.deleteByMainId(templateHeadHis.getId());
		templateConfigHeadHisMapper.deleteByMainId(templateHeadHis.getId());
		templateConfigItemHisMapper.deleteByMainId(templateHeadHis.getId());
		//2.子表数据重新插入
		for(TemplateGroupHis entity:templateGroupHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateGroupHisMapper.insert(entity);
		}
		for(TemplateConfigHeadHis entity:templateConfigHeadHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateConfigHeadHisMapper.insert(entity);
		}
		for(TemplateConfigItemHis entity:templateConfigItemHisList) {
			//外键设置
			entity.setHeadId(templateHeadHis.getId());
			templateConfigItemHisMapper.insert(entity);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are removed by head id before the head row itself, all inside the same
		// transaction.
		templateGroupHisMapper.deleteByMainId(id);
		templateConfigHeadHisMapper.deleteByMainId(id);
		templateConfigItemHisMapper.deleteByMainId(id);
		templateHeadHisMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as Serializable: toString() feeds the string-based deleteByMainId
		// while deleteById takes it directly; an empty list deletes nothing.
		for(Serializable id:idList) {
			templateGroupHisMapper.deleteByMainId(id.toString());
			templateConfigHeadHisMapper.deleteByMainId(id.toString());
			templateConfigItemHisMapper.deleteByMainId(id.toString());
			templateHeadHisMapper.deleteById(id);
		}
	}

	@Override
	public TemplateHeadHisVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		TemplateHeadHisVO headHisVO = new TemplateHeadHisVO();
		// The history head is identified by account, number and version together, with the version
		// compared as the string passed in.
		TemplateHeadHis headHis = this.getOne(new LambdaQueryWrapper<TemplateHeadHis>()
				.eq(TemplateHeadHis::getElsAccount, busAccount)
				.eq(TemplateHeadHis::getTemplateNumber, templateNumber)
				.eq(TemplateHeadHis::getTemplateVersion, templateVersion));
		if (headHis != null) {
			// copyProperties copies matching properties from the head; the two config lists are
			// then loaded by head id, while groups are not fetched here.
			BeanUtils.copyProperties(headHis, headHisVO);
			String headId = headHis.getId();
			List<TemplateConfigHeadHis> headHisList = templateConfigHeadHisMapper.selectByMainId(headId);
			headHisVO.setTemplateConfigHeadHisList(headHisList);
			List<TemplateConfigItemHis> itemHisList = templateConfigItemHisMapper.selectByMainId(headId);
			headHisVO.setTemplateConfigItemHisList(itemHisList);
		} else {
			//未查到模板时返回空列表
			headHisVO.setTemplateConfigHeadHisList(new ArrayList<>());
			headHisVO.setTemplateConfigItemHisList(new ArrayList<>());
		}
		// The result is never null: a missing template yields a VO with empty lists and otherwise
		// unset fields, so callers should check the contents rather than the reference.
		return headHisVO;
	}
}
