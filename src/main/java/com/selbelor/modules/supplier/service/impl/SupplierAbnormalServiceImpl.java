/*
 * Service for SupplierAbnormal records built on BaseServiceImpl. It adds only a lookup of the
 * records under one parent id, which it delegates to a separately injected mapper rather than the
 * inherited baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;
import com.selbelor.modules.supplier.mapper.SupplierAbnormalMapper;
import com.selbelor.modules.supplier.service.SupplierAbnormalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 现场访厂物料异常记录
 */
@Service
public class SupplierAbnormalServiceImpl extends BaseServiceImpl<SupplierAbnormalMapper, SupplierAbnormal> implements SupplierAbnormalService {

	@Autowired
	private SupplierAbnormalMapper supplierAbnormalMapper;

	@Override
	public List<SupplierAbnormal> selectByMainId(String mainId) {
		return supplierAbnormalMapper.selectByMainId(mainId);
	}
}
