/*
 * Open-API handler named elsSubAccount_query whose invoke passes the request JSON to
 * ElsSubAccountService.queryByOpenApi and returns that result.
 */
package com.selbelor.modules.system.open.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 查询用户信息接口
 */
@Service("elsSubAccount_query")
public class ElsSubAccountQuerySingleServiceImpl implements SimpleOpenApiRpcService {

	@Autowired
	private ElsSubAccountService elsSubAccountService;

	@Override
	public JSONObject invoke(JSONObject param) {
		// No checks happen here, so parameter handling and the shape of the reply depend entirely
		// on queryByOpenApi.
		return elsSubAccountService.queryByOpenApi(param);
	}
}
