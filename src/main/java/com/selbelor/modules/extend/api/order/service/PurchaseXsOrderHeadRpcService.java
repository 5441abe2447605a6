/*
 * Declares the remote contract for purchase Xs orders: creating them singly with their item lines
 * or in batches, counting orders awaiting delivery, cancelling or looking up orders by id lists,
 * and reading one order's source. Only signatures are given, so all behaviour lives in
 * implementations.
 */
package com.selbelor.modules.extend.api.order.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.order.dto.PurchaseXsOrderHeadDTO;
import com.selbelor.modules.extend.api.order.dto.PurchaseXsOrderHeadParamDTO;
import com.selbelor.modules.extend.api.order.dto.PurchaseXsOrderHeadVODTO;
import com.selbelor.modules.extend.api.order.dto.PurchaseXsOrderItemDTO;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseXsOrderHeadRpcService {
	
	/**
	 * Takes a head together with its own item list, unlike the batch methods.
	 */
	void addData(PurchaseXsOrderHeadDTO purchaseOrderHead, List<PurchaseXsOrderItemDTO> purchaseOrderItemList);
	
	void addBatch(List<PurchaseXsOrderHeadVODTO> purchaseOrderHeadList);
	
	/**
	 * 批量插入订单
	 * @param paramDTOList
	 */
	void insertBatch(List<PurchaseXsOrderHeadParamDTO> paramDTOList);

	/**
	 * 获取需要发货的订单统计
	 */
	List<JSONObject> getXsDeliveryCount(String purchaseAccount, String orderStatus);

	/**
	 * 批量接口取消订单
	 * @param shopCartIdList
	 */
	List<String> batchCancelOrder(List<String> shopCartIdList);

	/**
	 * 拼多多订单查询
	 * @param pddFlowIds
	 */
	List<String> queryByFlowIds(ArrayList<String> pddFlowIds);

	String orderSource(String orderId);

}
