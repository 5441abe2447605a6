/*
 * Reads and deletes the child price rows that link management cost to basic material unit price
 * classify items. Both methods work by one main id and pass straight to the mapper, with no checks
 * or changes of their own.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationManageBaseMaterialItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageBaseMaterialItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--管理费用基本材料单价分类项目价格
 */
@Service
public class PurchasePriceEvaluationManageBaseMaterialItemServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationManageBaseMaterialItemMapper, PurchasePriceEvaluationManageBaseMaterialItem> implements PurchasePriceEvaluationManageBaseMaterialItemService {

	@Override
	public List<PurchasePriceEvaluationManageBaseMaterialItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Delegates to the mapper. The main id is not checked here, so an unknown id simply has no
		// effect at this level.
		baseMapper.deleteByMainId(mainId);
	}
}
