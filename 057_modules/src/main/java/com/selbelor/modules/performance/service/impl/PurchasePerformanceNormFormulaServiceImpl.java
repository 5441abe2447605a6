/*
 * Serves performance norm formula rows, with the usual create, read, update and delete methods
 * inherited from MyBatis-Plus ServiceImpl. Its one added method, selectByMainId, passes the main
 * id straight to the mapper query of the same name and returns that list unchanged.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormFormulaService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceNormFormulaServiceImpl extends ServiceImpl<PurchasePerformanceNormFormulaMapper, PurchasePerformanceNormFormula> implements PurchasePerformanceNormFormulaService {
	/**
	 * Injected on its own as well; the inherited base class holds its own mapper reference.
	 */
	@Resource
	private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;

	@Override
	public List<PurchasePerformanceNormFormula> selectByMainId(String mainId) {
		return purchasePerformanceNormFormulaMapper.selectByMainId(mainId);
	}
}
