/*
 * Provides a MyBatis-Plus service for PurchaseContractContentItem rows that inherits the generic
 * CRUD methods from ServiceImpl. It adds selectByMainId, which hands the main id to the mapper's
 * query of the same name and returns that list unchanged.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 动态表单
 */
@Service
public class PurchaseContractContentItemServiceImpl extends ServiceImpl<PurchaseContractContentItemMapper, PurchaseContractContentItem> implements PurchaseContractContentItemService {

	/**
	 * Same mapper type as the inherited baseMapper, injected here for the custom query.
	 */
	@Resource
	private PurchaseContractContentItemMapper purchaseContractContentItemMapper;
	
	@Override
	public List<PurchaseContractContentItem> selectByMainId(String mainId) {
		return purchaseContractContentItemMapper.selectByMainId(mainId);
	}
}
