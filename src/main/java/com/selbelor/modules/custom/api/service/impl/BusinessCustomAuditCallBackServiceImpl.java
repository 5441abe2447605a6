/*
 * Exposes the behaviour inherited from BusinessCustomAdapter, unchanged, as an RPC service named
 * businessCustomAuditCallBackServiceImpl.
 */
package com.selbelor.modules.custom.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.custom.adapter.BusinessCustomAdapter;

@RpcService("businessCustomAuditCallBackServiceImpl")
public class BusinessCustomAuditCallBackServiceImpl extends BusinessCustomAdapter {
}
