/*
 * Reads and updates SupplierMasterCustom4 rows through its own mapper, alongside the generic CRUD
 * inherited from ServiceImpl. Lookups always require els_account and is_deleted = 0, and can be
 * narrowed to one to_els_account. The update writes only the fbk columns the caller filled in, and
 * returns without touching the database when there is nothing to write.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom4Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息
 */
@Service
public class SupplierMasterCustom4ServiceImpl extends ServiceImpl<SupplierMasterCustom4Mapper, SupplierMasterCustom4> implements SupplierMasterCustom4Service {
	
	@Autowired
	private SupplierMasterCustom4Mapper supplierMasterCustom4Mapper;
	
	@Override
	public List<SupplierMasterCustom4> selectByMainId(String mainId) {
		return supplierMasterCustom4Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom4> getByAccount(String elsAccount, String toElsAccount) {
		// If toElsAccount is null, empty or whitespace, the to_els_account condition is left out,
		// so getByAccount("A", " ") returns every undeleted row of A.
		QueryWrapper<SupplierMasterCustom4> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("is_deleted", 0);
		if (!StrUtil.isBlank(toElsAccount)) {
			queryWrapper.eq("to_els_account", toElsAccount);
		}
		return supplierMasterCustom4Mapper.selectList(queryWrapper);
	}

	@Override
	public void updateSupplierCustom4ByElsAccount(SupplierMasterCustom4 supplierMasterCustom4) {
		if (supplierMasterCustom4 == null || StrUtil.isBlank(supplierMasterCustom4.getElsAccount())) {
			return;
		}
		UpdateWrapper<SupplierMasterCustom4> update = new UpdateWrapper<>();
		boolean changed = false;
		if (supplierMasterCustom4.getFbk19() != null) {
			update.set("fbk19", supplierMasterCustom4.getFbk19());
			changed = true;
		}
		if (supplierMasterCustom4.getFbk18() != null) {
			update.set("fbk18", supplierMasterCustom4.getFbk18());
			changed = true;
		}
		if (supplierMasterCustom4.getFbk1() != null) {
			update.set("fbk1", supplierMasterCustom4.getFbk1());
			changed = true;
		}
		// An empty string still counts as a change; only when fbk19, fbk18 and fbk1 are all null
		// is the call skipped.
		if (!changed) {
			return;
		}
		update.eq("to_els_account", supplierMasterCustom4.getElsAccount());
		// With a null entity, the SET clauses come from the wrapper alone, so setting only fbk18
		// yields SET fbk18 = ? WHERE to_els_account = ?, and the update applies to deleted rows
		// too.
		supplierMasterCustom4Mapper.update(null, update);
	}
}
