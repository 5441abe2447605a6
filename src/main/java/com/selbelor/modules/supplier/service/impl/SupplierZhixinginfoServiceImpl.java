/*
 * Provides the service for executor-group member rows, with CRUD inherited from BaseServiceImpl.
 * It adds one query that returns the rows belonging to a given head id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierZhixinginfo;
import com.selbelor.modules.supplier.mapper.SupplierZhixinginfoMapper;
import com.selbelor.modules.supplier.service.SupplierZhixinginfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 执行人组成员信息
 */
@Service
public class SupplierZhixinginfoServiceImpl extends BaseServiceImpl<SupplierZhixinginfoMapper, SupplierZhixinginfo> implements SupplierZhixinginfoService {

	@Autowired
	private SupplierZhixinginfoMapper supplierZhixinginfoMapper;


	/**
	 * Passes the head id directly to the mapper's selectByMainId query.
	 */
	@Override
	public List<SupplierZhixinginfo> selectByMainId(String mainId) {
		return supplierZhixinginfoMapper.selectByMainId(mainId);
	}
}
