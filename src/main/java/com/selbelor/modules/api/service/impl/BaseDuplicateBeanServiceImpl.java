/*
 * Answers duplicate checks for RPC callers by passing the record id, table, field name and value
 * to CommonService and returning its Boolean unchanged.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.api.service.DuplicateRpcService;
import com.selbelor.common.service.CommonService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaseDuplicateBeanServiceImpl implements DuplicateRpcService {

	@Resource
	private CommonService commonService;

	@Override
	public Boolean checkExist(String dataId, String tableName, String fieldName,String fieldValue) {
		return commonService.checkExist(dataId, tableName, fieldName, fieldValue);
	}
}
