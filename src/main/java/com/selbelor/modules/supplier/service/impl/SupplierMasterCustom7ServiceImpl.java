/*
 * Looks up SupplierMasterCustom7 rows in two ways: by mainId through a custom mapper query, or by
 * els_account, restricted to rows with is_deleted = 0 and, when toElsAccount has text, to that
 * counterpart. Writes come from the inherited ServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom7Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom7ServiceImpl extends ServiceImpl<SupplierMasterCustom7Mapper, SupplierMasterCustom7> implements SupplierMasterCustom7Service {
	
	@Autowired
	private SupplierMasterCustom7Mapper supplierMasterCustom7Mapper;
	
	@Override
	public List<SupplierMasterCustom7> selectByMainId(String mainId) {
		return supplierMasterCustom7Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom7> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierMasterCustom7> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		// Whitespace-only input counts as blank here, so ("A", "  ") behaves like ("A", null) and
		// returns all undeleted rows of A.
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom7Mapper.selectList(queryWrapper);
	}
}
