/*
 * Exposes a duplicate-value check as an RPC bean: checkExist passes its four arguments unchanged
 * to CommonService and returns that result, adding no logic.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.DuplicateRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.CommonService;

import javax.annotation.Resource;

@RpcService
public class BaseDuplicateBeanServiceImpl implements DuplicateRpcService {

	@Resource
	private CommonService commonService;

	public Boolean checkExist(String dataId,String tableName,String fieldName,String fieldValue) {
		return commonService.checkExist(dataId,tableName,fieldName,fieldValue);
	}

}
