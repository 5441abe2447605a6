/*
 * Exposes local enterprise and enterprise-relation data through the RPC extend interface, so the
 * calling side works only with DTOs. Each method converts between DTOs and entities with
 * SysUtil.copyProperties and hands the work to one of the two injected services. A null or empty
 * input list makes the update methods do nothing and makes the query return null.
 */
package com.selbelor.modules.enterprise.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRelation;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRelationService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.extend.api.service.ElsEnterpriseInfoRpcExtendService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 实现与主数据服务端的通信处理
 * </p>
 *
 */
@Service
public class ElsEnterpriseInfoBeanExtendServiceImpl implements ElsEnterpriseInfoRpcExtendService {

	/**
	 * Persists enterprise records; only the account-based bulk update is used here.
	 */
	@Autowired
	private ElsEnterpriseInfoService elsEnterpriseInfoService;

	/**
	 * Reads and writes relation rows for both the query and the by-id update.
	 */
	@Autowired
	private ElsEnterpriseInfoRelationService elsEnterpriseInfoRelationService;
	/**
	 * 按账号将主数据的企业信息同步到本地系统
	 */
	@Override
	public void updateElsEnterpriseInfoByElsAccount(List<ElsEnterpriseInfoDTO> paramsElsEnterpriseInfoDTOList) {
		// A null or empty list skips conversion and the service call, so no update is issued.
		if(CollectionUtil.isNotEmpty(paramsElsEnterpriseInfoDTOList)){
			// The converted entities are matched by account inside the service method, not here.
			elsEnterpriseInfoService.updateEnterpriseInfoByElsAccount(SysUtil.copyProperties(paramsElsEnterpriseInfoDTOList, ElsEnterpriseInfo.class));
		}
	}

	/**
	 * 根据客户编码获取主数据的关系数据
	 * @param toElsAccountList 对方账号列表
	 * @return 关系数据，列表为空时返回null
	 */
	@Override
	public List<ElsEnterpriseInfoRelationDTO> queryEnterpriseInfoRelationByElsAccountList(List<String> toElsAccountList) {
		if(CollectionUtil.isNotEmpty(toElsAccountList)){
			// The lambda form takes column names from getter references, not string literals.
			LambdaQueryWrapper<ElsEnterpriseInfoRelation> lambdaQueryWrapper = new QueryWrapper<ElsEnterpriseInfoRelation>().lambda();
			// Every given account goes into one IN clause; duplicates only repeat values in it.
			lambdaQueryWrapper.in(ElsEnterpriseInfoRelation::getToElsAccount, toElsAccountList);
			// 只取固定账号维护的关系数据
			lambdaQueryWrapper.eq(ElsEnterpriseInfoRelation::getElsAccount, "2522061");
			// The IN and EQ conditions are joined with AND.
			List<ElsEnterpriseInfoRelation> list = elsEnterpriseInfoRelationService.list(lambdaQueryWrapper);
			return SysUtil.copyProperties(list, ElsEnterpriseInfoRelationDTO.class);
		}
		// Callers get null rather than an empty list and must check for it.
		return null;
	}


	/**
	 * 根据id批量更新企业关系数据
	 * @param paramsElsEnterpriseInfoRelationDTOList 待更新的关系数据
	 */
	@Override
	public void updateEnterpriseInfoRelationByIds( List<ElsEnterpriseInfoRelationDTO> paramsElsEnterpriseInfoRelationDTOList) {
		if (CollectionUtil.isNotEmpty(paramsElsEnterpriseInfoRelationDTOList)) {
			List<ElsEnterpriseInfoRelation> elsEnterpriseInfoRelationList = SysUtil.copyProperties(paramsElsEnterpriseInfoRelationDTOList, ElsEnterpriseInfoRelation.class);
			// Rows are matched by the id each entity carries after conversion.
			elsEnterpriseInfoRelationService.updateBatchById(elsEnterpriseInfoRelationList);
		}
	}
}
