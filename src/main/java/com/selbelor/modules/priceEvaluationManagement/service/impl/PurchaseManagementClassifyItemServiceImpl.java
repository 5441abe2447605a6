/*
 * Reads and deletes management cost classify item rows that hang under a parent record. It works
 * by a single main id through the mapper's own methods, or by a list of head ids through a query
 * built here in listByHeadId.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseManagementClassifyItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购价格评估标准--管理费用分类项目
 */
@Service
public class PurchaseManagementClassifyItemServiceImpl extends BaseServiceImpl<PurchaseManagementClassifyItemMapper, PurchaseManagementClassifyItem> implements PurchaseManagementClassifyItemService {

	@Override
	public List<PurchaseManagementClassifyItem> selectByMainId(String mainId) {
		// Delegates entirely to the mapper's query for this main id.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchaseManagementClassifyItem> listByHeadId(List<String> priceEvaluationStandardIds) {
		LambdaQueryWrapper<PurchaseManagementClassifyItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Builds a headId IN (...) condition, so one query returns the items of several standards
		// at once. No ordering is set here.
		lambdaQueryWrapper.in(PurchaseManagementClassifyItem::getHeadId,priceEvaluationStandardIds);
		List<PurchaseManagementClassifyItem> list = this.list(lambdaQueryWrapper);
		return list;
	}
}
