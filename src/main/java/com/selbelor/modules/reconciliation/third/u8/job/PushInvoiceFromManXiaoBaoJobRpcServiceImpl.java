/*
 * Job handler that, each time it executes, calls the getInvoiceInfo interface through
 * InterfaceUtil for the current TenantContext tenant, sending an empty JSON object.
 */
package com.selbelor.modules.reconciliation.third.u8.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务：调用getInvoiceInfo接口，从满小宝推送发票
 */
@Service("pushInvoiceFromManXiaoBaoJobRpcServiceImpl")
public class PushInvoiceFromManXiaoBaoJobRpcServiceImpl implements JobRpcService {
	@Resource
	private InterfaceUtil interfaceUtil;

	@Override
	public void execute(String jobParams) {
		// jobParams is ignored here; the tenant is read from TenantContext when execute runs, so
		// it must already be set by then.
		interfaceUtil.callInterface(TenantContext.getTenant(),
				"getInvoiceInfo",new JSONObject());
    }
}
