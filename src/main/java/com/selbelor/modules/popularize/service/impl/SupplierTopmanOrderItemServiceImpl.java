/*
 * Serves the item lines of supplier TOP goods orders. BaseServiceImpl gives the generic
 * operations, including the updateBatchById that the head service fetches and calls, and
 * selectByMainId lists the lines of one head through the mapper.
 */
package com.selbelor.modules.popularize.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderItemMapper;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商TOP商品购买单行
 */
@Service
public class SupplierTopmanOrderItemServiceImpl extends BaseServiceImpl<SupplierTopmanOrderItemMapper, SupplierTopmanOrderItem> implements SupplierTopmanOrderItemService {
	/**
	 * A mapper of the same type BaseServiceImpl is parameterised with, injected so that
	 * selectByMainId can call it directly.
	 */
	@Autowired
    private SupplierTopmanOrderItemMapper supplierTopmanOrderItemMapper;
	
	@Override
	public List<SupplierTopmanOrderItem> selectByMainId(String mainId) {
		return supplierTopmanOrderItemMapper.selectByMainId(mainId);
	}
}
