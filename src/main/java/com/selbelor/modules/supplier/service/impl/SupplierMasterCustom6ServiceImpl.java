/*
 * Queries SupplierMasterCustom6 rows. A mainId lookup is delegated to a custom mapper method, and
 * an account lookup matches els_account with is_deleted = 0 and, optionally, to_els_account.
 * Inserts, updates and deletes use the generic ServiceImpl methods.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom6Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom6ServiceImpl extends ServiceImpl<SupplierMasterCustom6Mapper, SupplierMasterCustom6> implements SupplierMasterCustom6Service {
	
	@Autowired
	private SupplierMasterCustom6Mapper supplierMasterCustom6Mapper;
	
	@Override
	public List<SupplierMasterCustom6> selectByMainId(String mainId) {
		return supplierMasterCustom6Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom6> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierMasterCustom6> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		// When toElsAccount is null, empty or whitespace, no to_els_account condition is added,
		// and the result covers every counterpart of elsAccount.
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom6Mapper.selectList(queryWrapper);
	}
}
