/*
 * Declares the one-to-many operations on a SaleLpSolveHead and its request, price, result and
 * capacity item lists. saveMain and updateMain both take the head with all four lists, while
 * delMain removes by one id and delBatchMain by a list of ids. In contrast to the purchase
 * service, updateMain here takes only the four item lists, and the interface has no run,
 * order-creation or status-sync method.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.SaleLpSolveHead;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;

import java.util.List;

public interface SaleLpSolveHeadService extends IService<SaleLpSolveHead> {

	/**
	 * 添加一对多
	 * 
	 */
	public void saveMain(SaleLpSolveHead saleLpSolveHead,List<SaleLpSolveRequesItem> saleLpSolveRequesItemList,List<SaleLpSolvePriceItem> saleLpSolvePriceItemList,List<SaleLpSolveResultItem> saleLpSolveResultItemList,List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList) ;
	
	/**
	 * 修改一对多
	 * 
	 */
	public void updateMain(SaleLpSolveHead saleLpSolveHead,List<SaleLpSolveRequesItem> saleLpSolveRequesItemList,List<SaleLpSolvePriceItem> saleLpSolvePriceItemList,List<SaleLpSolveResultItem> saleLpSolveResultItemList,List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain(String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);
	
}
