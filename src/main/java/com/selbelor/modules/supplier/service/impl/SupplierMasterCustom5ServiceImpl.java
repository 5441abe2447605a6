/*
 * Reads SupplierMasterCustom5 rows for a supplier account. selectByMainId hands the id to a custom
 * mapper query, while getByAccount builds its conditions from els_account, is_deleted = 0 and,
 * when supplied, to_els_account. Writes use the inherited ServiceImpl methods.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom5Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom5ServiceImpl extends ServiceImpl<SupplierMasterCustom5Mapper, SupplierMasterCustom5> implements SupplierMasterCustom5Service {
	
	@Autowired
	private SupplierMasterCustom5Mapper supplierMasterCustom5Mapper;
	
	@Override
	public List<SupplierMasterCustom5> selectByMainId(String mainId) {
		return supplierMasterCustom5Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom5> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierMasterCustom5> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		// A null or blank toElsAccount drops the counterpart filter, so ("A", null) returns all
		// undeleted rows of A.
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom5Mapper.selectList(queryWrapper);
	}
}
