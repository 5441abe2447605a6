/*
 * Serves performance norm grade rows, with standard create, read, update and delete methods
 * inherited from MyBatis-Plus ServiceImpl. selectByMainId is its only added method; it hands the
 * main id to the mapper query of the same name and returns that list as it is.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormGradService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceNormGradServiceImpl extends ServiceImpl<PurchasePerformanceNormGradMapper, PurchasePerformanceNormGrad> implements PurchasePerformanceNormGradService {
	/**
	 * Injected separately from the mapper the inherited base class keeps.
	 */
	@Resource
	private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;

	@Override
	public List<PurchasePerformanceNormGrad> selectByMainId(String mainId) {
		return purchasePerformanceNormGradMapper.selectByMainId(mainId);
	}
}
