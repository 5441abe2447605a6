/*
 * Reads and deletes actual labour hour unit price classify items under a parent record. It works
 * by one main id through the mapper, or by several head ids through a query built in listByHeadId.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--实际工时单价分类项目
 */
@Service
public class PurchasePriceEvaluationItemServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationItemMapper, PurchasePriceEvaluationItem> implements PurchasePriceEvaluationItemService {

	@Override
	public List<PurchasePriceEvaluationItem> selectByMainId(String mainId) {
		// Delegates to the mapper's query for this main id.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchasePriceEvaluationItem> listByHeadId(List<String> priceEvaluationStandardIds) {
		LambdaQueryWrapper<PurchasePriceEvaluationItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Adds a headId IN (...) condition, so the items of several standards come back in one
		// query. No ordering is set here.
		lambdaQueryWrapper.in(PurchasePriceEvaluationItem::getHeadId,priceEvaluationStandardIds);
		List<PurchasePriceEvaluationItem> list = this.list(lambdaQueryWrapper);
		return list;
	}
}
