/*
 * Reads and deletes processing procedure price detail rows under a parent record. selectByMainId
 * and deleteByMainId pass one main id to the mapper's own statements. listByHeadId builds its own
 * query to fetch the rows for several parent ids in one call.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseProcessingProcedurePriceItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
* @Description: 采购价格评估标准--加工工序价格明细
*/
@Service
public class PurchaseProcessingProcedurePriceItemServiceImpl extends BaseServiceImpl<PurchaseProcessingProcedurePriceItemMapper, PurchaseProcessingProcedurePriceItem> implements PurchaseProcessingProcedurePriceItemService {

	@Override
	public List<PurchaseProcessingProcedurePriceItem> selectByMainId(String mainId) {
		// Delegates to the mapper's query for a single main id.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchaseProcessingProcedurePriceItem> listByHeadId(List<String> priceEvaluationStandardIds) {
		LambdaQueryWrapper<PurchaseProcessingProcedurePriceItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		// A headId IN (...) condition fetches the rows of all the given standards at once. The
		// list comes back as list() returns it, with no ordering set here.
		lambdaQueryWrapper.in(PurchaseProcessingProcedurePriceItem::getHeadId,priceEvaluationStandardIds);
		List<PurchaseProcessingProcedurePriceItem> list = this.list(lambdaQueryWrapper);
		return list;
	}
}
