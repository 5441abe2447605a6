/*
 * Open-API handler registered as enterprise_create that passes the request JSON to
 * EnterpriseInfoOpenService.createEnterpriseInfo and returns the reply unchanged, the same
 * delegation the enterpriseInfo_create bean performs.
 */
package com.selbelor.modules.system.open.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.enterprise.open.api.EnterpriseInfoOpenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 创建 企业信息接口
 */
@Service("enterprise_create")
public class EnterpriseInfoCreateSingleServiceImpl implements SimpleOpenApiRpcService {

	private static final Logger log = LoggerFactory.getLogger(EnterpriseInfoCreateSingleServiceImpl.class);

	@Autowired
	private EnterpriseInfoOpenService enterpriseInfoOpenService;


	@Override
	public JSONObject invoke(JSONObject param) {
		// The service's reply is returned as is, so the response format is decided there and any
		// exception propagates to the caller.
		JSONObject invoke = enterpriseInfoOpenService.createEnterpriseInfo(param);
		return invoke;
	}
}
