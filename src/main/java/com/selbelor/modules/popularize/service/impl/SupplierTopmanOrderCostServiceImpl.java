/*
 * Serves the cost lines of supplier TOP goods orders. BaseServiceImpl supplies the generic
 * operations, and selectByMainId adds a lookup of every cost line under one head id by delegating
 * to the mapper.
 */
package com.selbelor.modules.popularize.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderCostMapper;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderCostService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商TOP商品购买单费用明细
 */
@Service
public class SupplierTopmanOrderCostServiceImpl extends BaseServiceImpl<SupplierTopmanOrderCostMapper, SupplierTopmanOrderCost> implements SupplierTopmanOrderCostService {
	/**
	 * A mapper of the same type BaseServiceImpl is parameterised with, injected so that
	 * selectByMainId can call it directly.
	 */
	@Autowired
    private SupplierTopmanOrderCostMapper supplierTopmanOrderCostMapper;
	
	@Override
	public List<SupplierTopmanOrderCost> selectByMainId(String mainId) {
		return supplierTopmanOrderCostMapper.selectByMainId(mainId);
	}
}
