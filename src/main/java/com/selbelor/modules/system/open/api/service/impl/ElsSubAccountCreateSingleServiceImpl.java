/*
 * Open-API handler named elsSubAccount_create that forwards the request JSON to the
 * account-creation service bean and returns its result as is.
 */
package com.selbelor.modules.system.open.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.api.service.impl.ElsSubAccountCreateOpenServiceImpl;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 创建单个用户接口
 */
@Service("elsSubAccount_create")
public class ElsSubAccountCreateSingleServiceImpl implements SimpleOpenApiRpcService {

	/**
	 * Injected by bean name, so a bean called exactly elsSubAccountCreateOpenServiceImpl must
	 * exist for this handler to be created.
	 */
	@Resource(name = "elsSubAccountCreateOpenServiceImpl")
	private ElsSubAccountCreateOpenServiceImpl service;
	@Override
	public JSONObject invoke(JSONObject param) {
		return service.invoke(param);
	}
}
