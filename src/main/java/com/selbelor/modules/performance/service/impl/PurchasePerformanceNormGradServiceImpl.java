/*
 * Extends the generic norm-grade service with one read that lists grade rows by the id of the
 * record they belong to.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormGradService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购侧供应商绩效考核-指标等级
 */
@Service
public class PurchasePerformanceNormGradServiceImpl extends ServiceImpl<PurchasePerformanceNormGradMapper, PurchasePerformanceNormGrad> implements PurchasePerformanceNormGradService {

	/**
	 * Same mapper type as the inherited baseMapper, injected separately. selectByMainId queries
	 * through this field.
	 */
	@Resource
	private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;
	
	/**
	 * Delegates directly to the mapper's selectByMainId with the given id and returns its list
	 * unchanged.
	 */
	@Override
	public List<PurchasePerformanceNormGrad> selectByMainId(String mainId) {
		return purchasePerformanceNormGradMapper.selectByMainId(mainId);
	}
}
