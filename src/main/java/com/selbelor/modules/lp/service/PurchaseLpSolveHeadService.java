/*
 * Declares the operations on a PurchaseLpSolveHead together with its four child lists: request,
 * price, result and capacity items. saveMain and updateMain take the head with its lists, and
 * delMain and delBatchMain take a single id or a list of ids. startRun receives the request, price
 * and capacity inputs but no result list. lpSolveManageToCreateOrder takes the head with its
 * requests, prices and results and returns PurchaseOrderHeadDTO objects. updateMain also takes two
 * extra result lists, allLpSolveResultItemList and allLpSolveResultItemListByUpdate, next to the
 * plain result list.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import java.util.List;

public interface PurchaseLpSolveHeadService extends IService<PurchaseLpSolveHead> {

	/**
	 * 添加一对多
	 * 
	 */
	public void saveMain(PurchaseLpSolveHead purchaseLpSolveHead,List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList) ;
	
	/**
	 * 修改一对多
	 * 
	 */
	public void updateMain(PurchaseLpSolveHead purchaseLpSolveHead,List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList,List<PurchaseLpSolveResultItem> allLpSolveResultItemList,List<PurchaseLpSolveResultItem> allLpSolveResultItemListByUpdate,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList);
	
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

	/**
	 * 开始运算
	 * @param purchaseLpSolveHead
	 * @param purchaseLpSolveRequesItemList
	 * @param purchaseLpSolvePriceItemList
	 * @param purchaseLpSolveCapacityItemList
	 */
	public void startRun(PurchaseLpSolveHead purchaseLpSolveHead,List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList);

	/**
	 * 新增订单
	 * @param purchaseLpSolveHead
	 * @param purchaseLpSolveRequesItemList
	 * @param purchaseLpSolvePriceItemList
	 * @param purchaseLpSolveResultItemList
	 */
	public List<PurchaseOrderHeadDTO> lpSolveManageToCreateOrder(PurchaseLpSolveHead purchaseLpSolveHead, List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList, List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList, List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList);

	/**
	 * Takes result items gathered by order id, as the parameter name says, and returns nothing;
	 * the LpManageStatusEnum codes, such as HAD_ORDER and PART_ORDER, are the status values kept
	 * on these records.
	 */
	public void syncLpSolveManageStatus(List<PurchaseLpSolveResultItem> lpSolveResultItemListByOrderId);
}
