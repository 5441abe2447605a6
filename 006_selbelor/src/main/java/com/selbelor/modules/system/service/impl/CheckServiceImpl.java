/*
 * Checks whether a dictionary code already exists for an account and returns either "success" or a
 * message to show the user. The four-argument overload always throws, so only the DuplicateCheckVo
 * form does any checking.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.service.CheckService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CheckServiceImpl implements CheckService {

	@Resource
	private DictMapper dictMapper;

	@Override
	public String checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
		throw new ELSBootException("该方法已经弃用");
	}

	/**
	 * 校验字典编码是否已存在
	 */
	@Override
	public String checkExist(DuplicateCheckVo checkVo, String elsAccount) {
		// The lookup uses only the checked value and the account, so the same code under another
		// account never conflicts.
		Dict dict = dictMapper.queryDictByCode(checkVo.getFieldVal(), elsAccount);
		// 对于deleted的逻辑
		if (dict != null && ((dict.getDeleted() != null && dict.getDeleted() == 0) || dict.getDeleted() == null)) {
			// When the found row is the record being edited (same dataId), saving it again is not
			// a duplicate. A blank dataId means a new record, so any live match conflicts.
			if (StrUtil.isNotBlank(checkVo.getDataId()) && checkVo.getDataId().equals(dict.getId())){
				return "success";
			}
			return "系统中已存在，请勿重复保存！";
		} else if (dict != null && dict.getDeleted() != null && dict.getDeleted() == 1) {
			// A deleted flag of 1 gets the soft-delete message. Any other flag value, such as 2,
			// falls through to "success" as if no row existed.
			return "系统中已存在，为软删除状态，可前往恢复！";
		}
		return "success";
	}
}
