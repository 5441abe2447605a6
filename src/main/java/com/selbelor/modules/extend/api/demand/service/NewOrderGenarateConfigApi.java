/*
 * Declares one lookup that returns the list of order-generation config DTOs for a given order type
 * string.
 */
package com.selbelor.modules.extend.api.demand.service;

import com.selbelor.modules.extend.api.demand.service.dto.NewPurchaseOrderGenarateConfigDTO;

import java.util.List;

public interface NewOrderGenarateConfigApi {

	//根据订单单类型获取订单生成配置
	List<NewPurchaseOrderGenarateConfigDTO> queryGenarateByOrderType(String orderType);

}
