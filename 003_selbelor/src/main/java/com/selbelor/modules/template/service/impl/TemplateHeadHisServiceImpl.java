/*
 * Persists and reads history copies of templates: a head row plus three child collections (group,
 * config head, config item) tied to it through headId. Writes handle the head first and then bring
 * the children in line, deletes remove children before the head, and the lookup copies a matched
 * head into TemplateHeadHisVO with its config lists attached. Each write method carries
 * SrmTransaction with rollbackFor set to RuntimeException.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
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
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(TemplateHeadHis templateHeadHis,List<TemplateGroupHis> templateGroupHisList,List<TemplateConfigHeadHis> templateConfigHeadHisList,List<TemplateConfigItemHis> templateConfigItemHisList) {
		// The head is inserted first because MyBatis-Plus sets the generated id on the entity
		// during insert, and every child below copies that id into headId. Each list must be
		// non-null, since a for-each over null throws NullPointerException; pass an empty list for
		// no children.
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
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(TemplateHeadHis templateHeadHis,List<TemplateGroupHis> templateGroupHisList,List<TemplateConfigHeadHis> templateConfigHeadHisList,List<TemplateConfigItemHis> templateConfigItemHisList) {
		// Children are replaced rather than merged: all rows under this head id are deleted, then
		// every entity in the lists is inserted again, so a child missing from a list is gone
		// after the call. The head id must already be set, since it drives both the update and the
		// deletes.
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
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows are removed before the head, so no child is left pointing at a deleted head
		// id partway through.
		templateGroupHisMapper.deleteByMainId(id);
		templateConfigHeadHisMapper.deleteByMainId(id);
		templateConfigItemHisMapper.deleteByMainId(id);
		templateHeadHisMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same four deletes as delMain; a duplicate id finds nothing left
		// to delete the second time, and an empty list does nothing.
		for(Serializable id:idList) {
			templateGroupHisMapper.deleteByMainId(id.toString());
			templateConfigHeadHisMapper.deleteByMainId(id.toString());
			templateConfigItemHisMapper.deleteByMainId(id.toString());
			templateHeadHisMapper.deleteById(id);
		}
	}

	/**
	 * @param busAccount       加车公司
	 * @param templateNumber   模板编号
	 * @param templateVersion  模板版本
	 * @return     根据入参查询到模板信息
	 */
	@Override
	public TemplateHeadHisVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		TemplateHeadHisVO headHisVO = new TemplateHeadHisVO();
		// Matches on account, template number and version together; MyBatis-Plus getOne throws if
		// more than one row matches and returns null if none does.
		TemplateHeadHis headHis = getOne(new LambdaQueryWrapper<TemplateHeadHis>().eq(BaseEntity::getElsAccount, busAccount)
				.eq(TemplateHeadHis::getTemplateNumber, templateNumber)
				.eq(TemplateHeadHis::getTemplateVersion,templateVersion));
		if (headHis != null) {
			// Only the config head and item lists are loaded by head id; templateGroupHisList is
			// not set here.
			BeanUtils.copyProperties(headHis, headHisVO);
			String headId = headHis.getId();
			List<TemplateConfigHeadHis> headHisList = templateConfigHeadHisMapper.selectByMainId(headId);
			headHisVO.setTemplateConfigHeadHisList(headHisList);
			List<TemplateConfigItemHis> itemHisList = templateConfigItemHisMapper.selectByMainId(headId);
			headHisVO.setTemplateConfigItemHisList(itemHisList);
		} else {
			// With no match, the head fields stay at their defaults but both config lists are
			// empty rather than null, so callers can iterate them without a null check.
			headHisVO.setTemplateConfigHeadHisList(new ArrayList<>());
			headHisVO.setTemplateConfigItemHisList(new ArrayList<>());
		}
		return headHisVO;
	}

}
