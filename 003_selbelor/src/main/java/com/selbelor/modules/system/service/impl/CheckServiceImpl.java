/*
 * Answers duplicate checks with the string "success" or a message text: one overload asks the base
 * RPC service whether the value exists in the given table and field, while the other looks up a
 * dictionary by the checked value within one account and weighs its deleted flag.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckServiceImpl implements CheckService {

	@Resource
	private DictMapper dictMapper;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public String checkExist(String dataId, String tableName, String fieldName, String fieldVal) {
		Boolean isExist = invokeBaseRpcService.checkExist(dataId, tableName, fieldName, fieldVal);
		if (!isExist) {
			return "success";
		}
		return "系统中已存在，请勿重复保存！";
	}

	@Override
	public String checkExist(DuplicateCheckVo checkVo, String elsAccount) {
		Dict dict = dictMapper.queryDictByCode(checkVo.getFieldVal(), elsAccount);

		if (dict != null) {
			// A null deleted flag counts as live. A live match is a duplicate unless its id equals
			// the incoming dataId, so re-saving that same dictionary passes.
			if (dict.getDeleted() != null && dict.getDeleted() == 0 || dict.getDeleted() == null) {
				if (StringUtils.isNotBlank(checkVo.getDataId())) {
					if (checkVo.getDataId().equals(dict.getId())) {
						return "success";
					}
				}

				return "系统中已存在，请勿重复保存！";
			} else if (dict.getDeleted() != null && dict.getDeleted() == 1) {
				return "系统中已存在，为软删除状态，可前往恢复！";
			}
		}
		// Reached when no dictionary has this code, or when its deleted flag is neither null, 0
		// nor 1.
		return "success";
	}

}
