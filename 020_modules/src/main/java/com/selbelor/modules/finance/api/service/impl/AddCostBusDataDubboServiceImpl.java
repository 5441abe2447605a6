/*
 * Answers a message-data lookup by id for add-cost records, trying the sale-side service first and
 * falling back to the purchase-side service. The record that is found gets a "purchaseName" entry
 * taken from the enterprise tied to one of its account fields, when that enterprise lookup returns
 * a value.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.SaleAddCostService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("addCostBusDataServiceImpl")
public class AddCostBusDataDubboServiceImpl implements MsgBusinessDataRpcService {


	@Autowired
	private PurchaseAddCostService purchaseAddCostService;

	@Autowired
	private SaleAddCostService saleAddCostService;

	@Override
	public JSONObject getBusinessDataById(String id) {
		JSONObject byId = saleAddCostService.getDataById(id);
		// A sale hit returns early, so the purchase service is queried only when the sale side has
		// nothing for this id.
		if(!Objects.isNull(byId)){
			// Sale records find their enterprise through "toElsAccount"; with no enterprise found,
			// "purchaseName" is left out.
			ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(byId.getString("toElsAccount"));
			if (!Objects.isNull(enterpriseInfoDTO)){
				byId.put("purchaseName",enterpriseInfoDTO.getName());
			}
			return byId;
		}
		// The purchase side is read with getRequestDataById and matched through "elsAccount"; a
		// null here is returned unchanged.
		JSONObject data = purchaseAddCostService.getRequestDataById(id);
		if(!Objects.isNull(data)){
			ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(data.getString("elsAccount"));
			if (!Objects.isNull(enterpriseInfoDTO)){
				data.put("purchaseName",enterpriseInfoDTO.getName());
			}
		}
		return data;
	}
}
