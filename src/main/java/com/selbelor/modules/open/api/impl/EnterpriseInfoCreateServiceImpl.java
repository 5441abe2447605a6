/*
 * Open-API handler registered under the bean name enterpriseInfo_create; invoke hands the request
 * JSON straight to EnterpriseInfoOpenService.createEnterpriseInfo and returns that reply
 * unchanged.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.enterprise.open.api.EnterpriseInfoOpenService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 创建 企业信息接口
 */
@Service("enterpriseInfo_create")
public class EnterpriseInfoCreateServiceImpl implements SimpleOpenApiRpcService {

	@Autowired
	private EnterpriseInfoOpenService enterpriseInfoService;


	@Override
	public JSONObject invoke(JSONObject param) {
		// Nothing is validated or wrapped here, so any exception thrown by the service propagates
		// to the caller.
		JSONObject invoke = enterpriseInfoService.createEnterpriseInfo(param);
		return invoke;
	}
}
