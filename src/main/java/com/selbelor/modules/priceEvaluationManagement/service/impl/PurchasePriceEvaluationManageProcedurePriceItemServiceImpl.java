/*
 * Reads and deletes the price detail rows of a procedure classify scheme. Both methods take the
 * main id of the parent record and call the matching mapper statement directly, with no further
 * logic.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationManageProcedurePriceItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageProcedurePriceItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--工序分类方案价格明细
 */
@Service
public class PurchasePriceEvaluationManageProcedurePriceItemServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationManageProcedurePriceItemMapper, PurchasePriceEvaluationManageProcedurePriceItem> implements PurchasePriceEvaluationManageProcedurePriceItemService {

	@Override
	public List<PurchasePriceEvaluationManageProcedurePriceItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The main id is passed on unchecked, so what is removed depends only on what the mapper
		// statement matches.
		baseMapper.deleteByMainId(mainId);
	}
}
