/*
 * Declares a lookup of the score-result rows attached to one scoring-standard head, alongside the
 * generic MyBatis-Plus operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;

import java.util.List;

/**
 * @Description: 绩效模板-指标评分结果
 */
public interface PurchasePerformanceNormGradService extends IService<PurchasePerformanceNormGrad> {

	public List<PurchasePerformanceNormGrad> selectByMainId(String mainId);
}
