/*
 * Returns SupplierMasterCustom8 rows for a supplier. selectByMainId passes the id through to a
 * custom mapper query, and getByAccount filters on els_account and is_deleted = 0, adding
 * to_els_account only when a value is given. Generic CRUD comes from ServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom8Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom8ServiceImpl extends ServiceImpl<SupplierMasterCustom8Mapper, SupplierMasterCustom8> implements SupplierMasterCustom8Service {
	
	@Autowired
	private SupplierMasterCustom8Mapper supplierMasterCustom8Mapper;
	
	@Override
	public List<SupplierMasterCustom8> selectByMainId(String mainId) {
		return supplierMasterCustom8Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom8> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierMasterCustom8> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		// Because the condition is optional, a blank toElsAccount widens the result to undeleted
		// rows of elsAccount for every counterpart account.
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom8Mapper.selectList(queryWrapper);
	}
}
