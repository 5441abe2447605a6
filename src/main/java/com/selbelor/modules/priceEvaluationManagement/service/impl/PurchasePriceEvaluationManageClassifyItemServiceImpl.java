/*
 * Reads and deletes the child rows of a management cost classify scheme. Both methods take one
 * main id and pass straight to the mapper's own query or delete, adding no logic.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationManageClassifyItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageClassifyItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--管理费用方案分类子表
 */
@Service
public class PurchasePriceEvaluationManageClassifyItemServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationManageClassifyItemMapper, PurchasePriceEvaluationManageClassifyItem> implements PurchasePriceEvaluationManageClassifyItemService {

	@Override
	public List<PurchasePriceEvaluationManageClassifyItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The main id is not checked here, so the result depends only on what the mapper statement
		// matches.
		baseMapper.deleteByMainId(mainId);
	}
}
