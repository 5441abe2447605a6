/*
 * Manages performance templates as a head with three child lists: assessment items, weight rows
 * and grade rows. Save and update take all three lists together with the head. Deletion, copying
 * and number lookup work on whole templates rather than on single child rows.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;

import java.util.List;

/**
 * @Description: 绩效模板
 */
public interface PurchasePerformanceTemplateHeadService extends IService<PurchasePerformanceTemplateHead> {

	/**
	 * 添加一对多
	 * @param purchasePerformanceTemplateHead
	 * @param purchasePerformanceTemplateItemList
	 */
	public void saveMain(PurchasePerformanceTemplateHead purchasePerformanceTemplateHead,List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList,List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList,List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList) ;
	
	/**
	 * 修改一对多
	 * @param purchasePerformanceTemplateHead
   	 * @param purchasePerformanceTemplateItemList
	 */
	public void updateMain(PurchasePerformanceTemplateHead purchasePerformanceTemplateHead,List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList,List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList,List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList);
	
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
     * Takes a list of template numbers, so several templates are fetched in one call instead of
     * one call per number.
     */
    List<PurchasePerformanceTemplateHead> listTemplateByTemplateNumber(List<String> templateNumberList);

    /**
     * Takes no input and returns nothing, so the implementation, not the caller, decides which
     * templates change status.
     */
    void changeStatusForJob();


	/**
	 * 复制
	 * @param mainId
	 */
    PurchasePerformanceTemplateHead copy(String mainId);
}
