package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.PaymentQueryOrderHeadDTO;

/**采购订单头RPC接口服务*/
public interface PurchaseOrderHeadRpcExtService {
	/**
	 * 供应商发布单据
	 * @param id
	 */
	void publish(String id);
	
	/**
	 * 付款单查询采购订单
	 */
	JSONObject listOrderHead(PaymentQueryOrderHeadDTO paymentQueryOrderHeadDTO,Integer pageNo,Integer pageSize);

}
