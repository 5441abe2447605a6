/*
 * Persists relation rows between two enterprise accounts through MyBatis-Plus. Besides plain
 * insert, update-by-id and delete operations, it offers a lookup and an update keyed by the
 * account pair instead of the id. The pair update first reads the stored row to learn its id and
 * then updates by that id.
 */
package com.selbelor.modules.enterprise.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRelation;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoRelationMapper;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRelationService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ElsEnterpriseInfoRelationServiceImpl extends ServiceImpl<ElsEnterpriseInfoRelationMapper, ElsEnterpriseInfoRelation> implements ElsEnterpriseInfoRelationService {
	
	/**
	 * 新增保存接口
	 * @param elsEnterpriseInfoRelation
	 */
	@Override
	public void saveElsEnterpriseInfoRelation(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation) {
		this.baseMapper.insert(elsEnterpriseInfoRelation);		
	}
	
	/**
	 * 修改
	 * @param elsEnterpriseInfoRelation
	 */
	@Override
	public void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation) {
		this.baseMapper.updateById(elsEnterpriseInfoRelation);
	}
	
	/**
	 * 根据id删除
	 * @param id
	 */
	@Override
	public void delElsEnterpriseInfoRelation(String id) {
		this.baseMapper.deleteById(id);
	}
	
	/**
	 * 根据id批量删除
	 * @param idList
	 */
	@Override
	public void delBatchElsEnterpriseInfoRelation(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public ElsEnterpriseInfoRelation getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount) {
		// Uses the mapper's own pair query rather than a query wrapper built here.
		return baseMapper.getByElsAccountAndToElsAccount(elsAccount, toElsAccount);
	}

	@Override
	public void updateByElsAccountAndToElsAccount(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation) {
		// A row for the argument's elsAccount and toElsAccount must already exist. Its id is
		// copied onto the argument, so updateById below targets that stored row whatever id the
		// caller set.
		ElsEnterpriseInfoRelation elsEnterpriseInfoRelationData = baseMapper.getByElsAccountAndToElsAccount(elsEnterpriseInfoRelation.getElsAccount(), elsEnterpriseInfoRelation.getToElsAccount());
		elsEnterpriseInfoRelation.setId(elsEnterpriseInfoRelationData.getId());
		// count is the number of rows updateById changed. It is logged together with the row as it
		// was before the update.
		int count = baseMapper.updateById(elsEnterpriseInfoRelation);
		log.info("els_enterprise111_info_relation_data："+ JSONObject.toJSONString(elsEnterpriseInfoRelationData));
		log.info("els_enterprise111_info_relation_count："+ count);
	}
}
