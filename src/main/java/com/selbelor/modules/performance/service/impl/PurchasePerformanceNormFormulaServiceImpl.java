/*
 * Serves formula rows through MyBatis-Plus and adds one lookup, which lists the formulas that
 * belong to a single parent record by passing the call to the separately injected mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormFormulaService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购侧供应商绩效考核-公式设置-表头公式
 */
@Service
public class PurchasePerformanceNormFormulaServiceImpl extends ServiceImpl<PurchasePerformanceNormFormulaMapper, PurchasePerformanceNormFormula> implements PurchasePerformanceNormFormulaService {

	/**
	 * Injected separately, although baseMapper refers to the same mapper type.
	 */
	@Resource
	private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;
	
	/**
	 * Returns the formulas under the given parent id.
	 */
	@Override
	public List<PurchasePerformanceNormFormula> selectByMainId(String mainId) {
		// The mapper's result is returned as is, with no filtering or null check here, so the
		// outcome for a blank or unknown mainId depends on the mapper's query.
		return purchasePerformanceNormFormulaMapper.selectByMainId(mainId);
	}
}
