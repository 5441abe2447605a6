package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;

import java.util.List;

/**
 * @Description: 绩效模板-评分标准指标
 */
public interface PurchasePerformanceNormHeadService extends IService<PurchasePerformanceNormHead> {

	/**
	 * 添加一对多
	 * @param performanceNormHead
	 * @param performanceNormGradList
	 * @param performanceNormFormulaList
	 */
	public void saveMain(PurchasePerformanceNormHead performanceNormHead,List<PurchasePerformanceNormGrad> performanceNormGradList,List<PurchasePerformanceNormFormula> performanceNormFormulaList);
	
	/**
	 * 修改一对多
	 * @param performanceNormHead
   	 * @param performanceNormGradList
	 * @param performanceNormFormulaList
	 */
	public void updateMain(PurchasePerformanceNormHead performanceNormHead,List<PurchasePerformanceNormGrad> performanceNormGradList,List<PurchasePerformanceNormFormula> performanceNormFormulaList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain (List<String> idList);

	/**
	 * 复制
	 * @param mainId
	 */
    PurchasePerformanceNormHead copy(String mainId);
}
