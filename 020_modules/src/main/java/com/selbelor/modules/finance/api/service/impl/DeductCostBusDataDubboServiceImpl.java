/*
 * Answers a message-data lookup by id for deduct-cost records: the sale-side service is asked
 * first, and the purchase-side service only when that returns null. A found record gets
 * "purchaseName" from the enterprise tied to its account field, if that enterprise exists.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("deductCostBusDataServiceImpl")
public class DeductCostBusDataDubboServiceImpl implements MsgBusinessDataRpcService {


	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;

	@Autowired
	private SaleDeductCostService saleDeductCostService;

	@Override
	public JSONObject getBusinessDataById(String id) {
		JSONObject byId = saleDeductCostService.getDataById(id);
		// The early return keeps a sale record from being replaced by a purchase lookup of the
		// same id.
		if(!Objects.isNull(byId)){
			// The sale record's enterprise comes from "toElsAccount", and the purchase record's
			// from "elsAccount".
			ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(byId.getString("toElsAccount"));
			if (!Objects.isNull(enterpriseInfoDTO)){
				byId.put("purchaseName",enterpriseInfoDTO.getName());
			}
			return byId;
		}
		JSONObject data = purchaseDeductCostService.getDataById(id);
		if(!Objects.isNull(data)){
			ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(data.getString("elsAccount"));
			if (!Objects.isNull(enterpriseInfoDTO)){
				data.put("purchaseName",enterpriseInfoDTO.getName());
			}
		}
		// Null when neither side has the id; the caller receives it unchanged.
		return data;
	}
}
