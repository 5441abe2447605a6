package com.selbelor.modules.custom.rpc.service;

import com.selbelor.modules.account.api.dto.PermissionDTO;

import java.util.List;

/**
 * @desc：自定义业务RPC接口调用
 */
public interface CustomInvokeRpcService {

	/**
	 * 创建或更新权限信息
	 * @param customId
	 * @param permissionList
	 */
	void createOrUpdate(String customId, List<PermissionDTO> permissionList);
}
