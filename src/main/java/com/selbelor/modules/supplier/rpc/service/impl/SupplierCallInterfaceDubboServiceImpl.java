/*
 * Implements the supplier call-interface RPC contract as a Spring service whose post method
 * ignores interfaceCode and realbody and always answers with an error Result.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.rpc.service.SupplierCallInterfaceRpcService;

import org.springframework.stereotype.Service;

@Service
public class SupplierCallInterfaceDubboServiceImpl implements SupplierCallInterfaceRpcService {

	@Override
	public Result<?> callInterfacePost(String interfaceCode, JSONObject realbody) {
		// The error text comes from I18nUtil.translate, given a message key and a default text.
		return Result.error(I18nUtil.translate("i18n_alert_vMVHLVW_380aacc9", "返回信息为空！"));
	}



}
