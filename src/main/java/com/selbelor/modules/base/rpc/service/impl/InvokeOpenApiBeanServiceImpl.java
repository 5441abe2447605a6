/*
 * Looks up Spring beans by name and returns them typed as OpenApiRpcService or
 * SimpleOpenApiRpcService, turning any lookup failure into null.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.integration.rpc.service.InvokeOpenApiRpcService;

@RpcService
public class InvokeOpenApiBeanServiceImpl implements InvokeOpenApiRpcService {

	@Override
	public OpenApiRpcService getOpenApiRpcService(String beanName) {
		try {
			// Any exception thrown by the lookup yields null rather than propagating, so callers
			// must check the result for null.
			return SpringContextUtils.getBean(beanName,OpenApiRpcService.class);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public SimpleOpenApiRpcService getSimpleOpenApiRpcService(String beanName) {
		try {
			return SpringContextUtils.getBean(beanName,SimpleOpenApiRpcService.class);
		} catch (Exception e) {
			return null;
		}
	}
}
