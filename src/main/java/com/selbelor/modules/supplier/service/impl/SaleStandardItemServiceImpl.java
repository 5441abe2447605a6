/*
 * Sale-side standard item service built on MyBatis-Plus ServiceImpl, which supplies the saveBatch
 * and updateBatchById that the head service calls through the Spring context. selectByMainId only
 * forwards to the mapper's query for the items under one head id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import com.selbelor.modules.supplier.mapper.SaleStandardItemMapper;
import com.selbelor.modules.supplier.service.SaleStandardItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商标准库子表
 */
@Service
public class SaleStandardItemServiceImpl extends ServiceImpl<SaleStandardItemMapper, SaleStandardItem>
		implements SaleStandardItemService {

	@Autowired
	private SaleStandardItemMapper supplierStandardItemMapper;

	@Override
	public List<SaleStandardItem> selectByMainId(String mainId) {
		return supplierStandardItemMapper.selectByMainId(mainId);
	}
}
