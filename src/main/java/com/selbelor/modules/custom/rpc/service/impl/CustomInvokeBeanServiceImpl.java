/*
 * Implements the custom-business RPC interface by passing each permission create-or-update request
 * to the account module's permission RPC service. No local processing is done.
 */
package com.selbelor.modules.custom.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.custom.rpc.service.CustomInvokeRpcService;

import javax.annotation.Resource;

import java.util.List;

/**
 * @desc：自定义业务RPC接口调用具体实现类
 */
@RpcService
public class CustomInvokeBeanServiceImpl implements CustomInvokeRpcService {
	
	@Resource
	private PermissionRpcService permissionRpcService;


	@Override
	public void createOrUpdate(String customId, List<PermissionDTO> permissionList) {
		// Forwards both arguments unchanged. Any exception from the remote service reaches the
		// caller.
		permissionRpcService.createOrUpdate(customId, permissionList);
	}
	
}
