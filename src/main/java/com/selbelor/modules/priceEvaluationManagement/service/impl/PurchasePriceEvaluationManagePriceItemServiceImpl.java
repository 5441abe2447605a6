/*
 * Reads and deletes the price detail rows of a management scheme. Both methods take one main id
 * and hand it straight to the mapper's own statements, adding no checks or transformation of their
 * own.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationManagePriceItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManagePriceItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--管理方案价格明细
 */
@Service
public class PurchasePriceEvaluationManagePriceItemServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationManagePriceItemMapper, PurchasePriceEvaluationManagePriceItem> implements PurchasePriceEvaluationManagePriceItemService {

	@Override
	public List<PurchasePriceEvaluationManagePriceItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The main id is passed on unchecked, so an unknown id has no effect at this level.
		baseMapper.deleteByMainId(mainId);
	}
}
