/*
 * Stores and reads template history: a head record with three kinds of child rows (groups, config
 * heads and config items), each linked through headId. A save inserts the head, then inserts every
 * child carrying the head's id. An update overwrites the head, deletes all its children by head id
 * and inserts the given lists again. Deletes remove the children before the head. getAllConfig
 * finds one head by account, template number and version and returns it with its config head and
 * config item rows.
 */
package com.selbelor.modules.template.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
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

/**
 * @Description: 模板表头历史
 */
@Service
public class TemplateHeadHisServiceImpl extends ServiceImpl<TemplateHeadHisMapper, TemplateHeadHis> implements TemplateHeadHisService {

	/**
	 * Writes go through templateHeadHisMapper, while getAllConfig reads the head through the
	 * inherited getOne.
	 */
	@Autowired
	private TemplateHeadHisMapper templateHeadHisMapper;
	@Autowired
	private TemplateGroupHisMapper templateGroupHisMapper;
	@Autowired
	private TemplateConfigHeadHisMapper templateConfigHeadHisMapper;
	@Autowired
	private TemplateConfigItemHisMapper templateConfigItemHisMapper;
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(TemplateHeadHis templateHeadHis, List<TemplateGroupHis> templateGroupHisList, List<TemplateConfigHeadHis> templateConfigHeadHisList, List<TemplateConfigItemHis> templateConfigItemHisList) {
		// The head is inserted first because each child below copies templateHeadHis.getId() after
		// this insert.
		templateHeadHisMapper.insert(templateHeadHis);
		// An empty list inserts nothing, and a null list throws NullPointerException in the
		// for-each.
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
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(TemplateHeadHis templateHeadHis, List<TemplateGroupHis> templateGroupHisList, List<TemplateConfigHeadHis> templateConfigHeadHisList, List<TemplateConfigItemHis> templateConfigItemHisList) {
		//1.更新主表数据
		templateHeadHisMapper.updateById(templateHeadHis);
		
		//2.1.先删除子表数据
		templateGroupHisMapper.deleteByMainId(templateHeadHis.getId());
		// Children are deleted by head id without matching, so rows absent from the incoming lists
		// are gone after the call and rows present are inserted again as new rows.
		templateConfigHeadHisMapper.deleteByMainId(templateHeadHis.getId());
		templateConfigItemHisMapper.deleteByMainId(templateHeadHis.getId());

	    //2.2.子表数据重新插入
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
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children go before the head, so at no step is a child row left pointing at a deleted
		// head.
		templateGroupHisMapper.deleteByMainId(id);
		templateConfigHeadHisMapper.deleteByMainId(id);
		templateConfigItemHisMapper.deleteByMainId(id);
		templateHeadHisMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is fully processed before the next one; an empty list deletes nothing.
		for(Serializable id:idList) {
			templateGroupHisMapper.deleteByMainId(id.toString());
			templateConfigHeadHisMapper.deleteByMainId(id.toString());
			templateConfigItemHisMapper.deleteByMainId(id.toString());
			// deleteById receives the id unchanged, while the child deletes use its toString form.
			templateHeadHisMapper.deleteById(id);
		}
	}

	@Override
	public TemplateHeadHisVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		// A blank templateVersion selects version 1, and "3" selects 3; a non-numeric value such
		// as "v3" makes Integer.valueOf throw NumberFormatException.
		TemplateHeadHisVO headHisVO = new TemplateHeadHisVO();

		// 获取单头
		TemplateHeadHis headHis = getOne(new LambdaQueryWrapper<TemplateHeadHis>()
				.eq(TemplateHeadHis::getElsAccount, busAccount)
				.eq(TemplateHeadHis::getTemplateNumber, templateNumber)
				.eq(TemplateHeadHis::getTemplateVersion, StrUtil.isNotBlank(templateVersion) ? Integer.valueOf(templateVersion) : 1),
				false);
		// getOne with false does not throw when several heads match; it yields one of them, and it
		// gives null when none match.
		if (headHis != null) {
			// 单头赋值
			BeanUtils.copyProperties(headHis, headHisVO);
			// 获取单头ID
			String headId = headHis.getId();

			// 获取模板表头历史表
			List<TemplateConfigHeadHis> headHisList = templateConfigHeadHisMapper.selectByMainId(headId);
			// Only config head and config item rows are loaded into the VO; group history rows are
			// not read here.
			headHisVO.setTemplateConfigHeadHisList(headHisList);

			// 获取模板表体历史表
			List<TemplateConfigItemHis> itemHisList = templateConfigItemHisMapper.selectByMainId(headId);
			headHisVO.setTemplateConfigItemHisList(itemHisList);
		} else {
			// With no matching head, the VO holds empty lists and none of the head's fields are
			// copied.
			headHisVO.setTemplateConfigHeadHisList(new ArrayList<>());
			headHisVO.setTemplateConfigItemHisList(new ArrayList<>());
		}
		return headHisVO;
	}

}
