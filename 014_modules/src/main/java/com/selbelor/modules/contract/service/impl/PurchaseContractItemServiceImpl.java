/*
 * Read-only service for live contract rows that forwards both of its queries to the mapper: all
 * rows under one head, and a paged search driven by a caller-built QueryWrapper.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractItemService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 合同单行
 */
@Service
public class PurchaseContractItemServiceImpl extends ServiceImpl<PurchaseContractItemMapper, PurchaseContractItem> implements PurchaseContractItemService {
	@Resource
	private PurchaseContractItemMapper purchaseContractItemMapper;

	@Override
	public List<PurchaseContractItem> selectByMainId(String mainId) {
		return purchaseContractItemMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<PurchaseContractItem> selectContractItemLeftHead(Page<PurchaseContractItem> page, QueryWrapper<PurchaseContractItem> queryWrapper) {
		// The page argument brings in the page number and size, and the returned IPage holds the
		// matching rows and totals. Filter conditions come from queryWrapper; the SQL itself is
		// defined on the mapper.
		return purchaseContractItemMapper.selectContractItemLeftHead(page, queryWrapper);
	}
}
