/*
 * Looks up one supplier organization record by account and organization code, optionally narrowed
 * by target account, and returns it as a copied DTO, or null when no row matches.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.extend.api.service.SupplierOrgInfoBeanRpcService;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
* 供应商组织信息实体类 接口实现
*/
@Service
public class SupplierOrgInfoBeanServiceImpl implements SupplierOrgInfoBeanRpcService {

	@Resource
	private SupplierOrgInfoMapper supplierOrgInfoMapper;

	@Override
	public SupplierOrgInfoDTO getByAccount(String elsAccount, String toElsAccount, String orgCode) {

		QueryWrapper<SupplierOrgInfo> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("org_code",orgCode);
		// A null or blank toElsAccount adds no condition, so the match then spans every target
		// account for that account and org code, and selectOne expects at most one such row.
		if (!StringUtils.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account",toElsAccount);
		}
		SupplierOrgInfo supplierOrgInfo = supplierOrgInfoMapper.selectOne(queryWrapper);

		if(null != supplierOrgInfo){
			return BeanUtil.copyProperties(supplierOrgInfo,SupplierOrgInfoDTO.class);
		}
		return null;
	}

}
