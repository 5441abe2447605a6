/*
 * Defines the calls that contract code makes into the order module: find order lines by their
 * source line ids, fetch one line by id, create an order with its lines and delivery plans, and
 * list orders by contract number and id.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

public interface ContractInvokeOrderRpcService {
	
	/**
	 * 查询来源行项目id对应的订单行项目
	 * @param sourceItemIds
	 * @return
	 */
	List<PurchaseOrderItemDTO> listItemBySourceItemId(List<String> sourceItemIds);
	
	/**
	 * 合同创建订单
	 * @param orderHead
	 * @param orderItems
	 * @param deliveryPlans
	 */
	PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO orderHead, List<PurchaseOrderItemDTO> orderItems, List<PurchaseOrderDeliveryPlanDTO> deliveryPlans);

	/**
	 * 根据id查询订单行项目
	 * @param itemId
	 * @return
	 */
	PurchaseOrderItemDTO getItemById(String itemId);

	/**
	 * Returns a list, so several orders can come back for one contract.
	 */
	List<PurchaseOrderHeadDTO> queryOrderByContractNumberAndId(String contractNumber, String id);
}
