/*
 * Looks up a contract acceptance e-sign record by id and returns it as a JSONObject. It is
 * registered under a named RPC service so that message handling can fetch its business data.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.service.ElsContractAcceptanceEsignService;

import javax.annotation.Resource;

/**
 * Supplies contract acceptance e-sign records as message business data.
 */
@RpcService("contractAcceptanceEsignBusDataRpcService")
public class ContractAcceptanceEsignBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

	@Resource
	private ElsContractAcceptanceEsignService acceptanceEsignService;
	
	@Override
	public JSONObject getBusinessDataById(String id) {
		ElsContractAcceptanceEsign acceptanceEsign = acceptanceEsignService.getById(id);
		if(acceptanceEsign!=null){
			return SysUtil.objectToJSON(acceptanceEsign);
		}
		// When no record exists, an empty JSONObject is returned instead of null, so callers can
		// read keys without a null check.
		return new JSONObject();
	}
}
