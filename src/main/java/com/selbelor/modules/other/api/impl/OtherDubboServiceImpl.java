/*
 * Answers other modules' RPC calls with licence data read from PanshiProperties, and passes
 * generic Panshi calls through to PanshiUtil. Callers can reach both without configuration of
 * their own.
 */
package com.selbelor.modules.other.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.PanshiProperties;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

@RpcService
public class OtherDubboServiceImpl implements OtherRpcService {

	@Resource
	private PanshiProperties panshiProperties;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public LicenseDTO getLicenseInfo() {
		// Only the first three constructor arguments come from configuration: public key, secret
		// and license. The five trailing fields are always null here.
		return new LicenseDTO(panshiProperties.getPublicKey(), panshiProperties.getSecret(),
				panshiProperties.getLicense(), null, null, null, null, null);
	}

	@Override
	public JSONObject callPanshi(String interfaceCode, JSONObject body) {
		// PanshiUtil is fetched from the Spring context on every call rather than injected, and
		// its result is returned unchanged.
		return SpringContextUtils.getBean(PanshiUtil.class).callPanshi(interfaceCode, body);
	}
}
