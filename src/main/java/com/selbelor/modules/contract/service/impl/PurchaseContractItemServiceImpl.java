/*
 * Reads contract item rows in two ways, both handed straight to custom mapper queries: every item
 * under a main id, and a paged query filtered by a caller-built wrapper.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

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
		// The page argument carries the requested page number and size, and the wrapper carries
		// the filter conditions; both go unchanged to the mapper, which returns the result page.
		return purchaseContractItemMapper.selectContractItemLeftHead(page, queryWrapper);
	}
}
