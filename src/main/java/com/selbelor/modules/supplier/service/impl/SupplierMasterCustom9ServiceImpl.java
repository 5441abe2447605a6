/*
 * Retrieves SupplierMasterCustom9 rows either by mainId, through a custom mapper query, or by
 * account. The account query requires els_account and is_deleted = 0 and adds to_els_account only
 * when one is supplied. All writes rely on the inherited ServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom9Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom9ServiceImpl extends ServiceImpl<SupplierMasterCustom9Mapper, SupplierMasterCustom9> implements SupplierMasterCustom9Service {
	
	@Autowired
	private SupplierMasterCustom9Mapper supplierMasterCustom9Mapper;
	
	@Override
	public List<SupplierMasterCustom9> selectByMainId(String mainId) {
		return supplierMasterCustom9Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom9> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierMasterCustom9> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		// If toElsAccount is null or blank, the filter is skipped, so ("A", "") lists every
		// undeleted row of A regardless of counterpart.
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom9Mapper.selectList(queryWrapper);
	}
}
