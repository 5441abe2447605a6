/*
 * Remote contract for purchase order heads, where parameters are DTOs, Strings or lists of DTOs.
 * The batch creation methods take a list of head DTOs and return a list of head DTOs. Lookups find
 * orders by pool order id, source number, order number or head id, some of them together with a
 * purchase or ELS account. The void methods carry changes such as delivery progress, approval
 * callbacks, ERP pushes, attachment status and audit submission.
 */
package com.selbelor.modules.extend.order.api;

import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.order.dto.PurchaseOrderHeadExtendDTOVO;
import com.selbelor.modules.extend.order.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryDTO;

import java.util.List;

public interface PurchaseOrderHeadExtendRpcService {
	/**
	 * 提交订货采购订单
	 */
	List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> dto);

	/**
	 * 接收常规订单或调拨订单
	 */
	List<PurchaseOrderHeadExtendDTO> requestToCreateOrderNormal(List<PurchaseOrderHeadExtendDTO> dto);

	/**
	 * 通过客户下单的订单号得到订单详情
	 */
	PurchaseOrderHeadExtendDTO getByPoolOrderId(String poolOrderId, String purchaseAccount);

	/**
	 * 获取订单行物料详情
	 */
	List<PurchaseOrderItemExtendDTO> getItemBySku(String sourceNumber, String purchaseAccount);

	/**
	 * Takes only an order number and returns the view-object form of the head, unlike
	 * getByPoolOrderId, which also needs a purchase account.
	 */
	PurchaseOrderHeadExtendDTOVO getVOByOrderNumber(String orderNumber);
	
	/**
	 * 更新分仓送货安排状态为送货中
	 */
	void refurshShopOrderDelivery(String orderNumber, String elsAccount, List<PoolOrderDeliveryDTO> deliveryDTOS);

	//服务工单审批状态回调
	void serviceOrderChange(String saleElsAccount, String orderNumber, String checkStatus);

	/**
	 * Keyed by order number alone and returns nothing back to the caller.
	 */
	void pushDataToErp(String orderNumber);
	//工单服务发布
	void publish(PurchaseOrderHeadExtendDTO orderNumber);

	/**
	 * 手动刷新一次订单附件状态
	 */
	void renewAttachmentUploadStatus(String headId);

	/**
	 * 保存采购负责人
	 */
	void savePurchasePrincipal(PurchaseOrderHeadExtendDTO purchaseOrderHeadExtendDTO);

	/**
	 * Takes the whole head DTO, as savePurchasePrincipal and publish do, rather than an order
	 * number.
	 */
	void submitAudit(PurchaseOrderHeadExtendDTO purchaseOrderHeadExtendDTO);
}
