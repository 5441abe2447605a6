/*
 * Implements the sensitivity head service by passing each save, update, single delete and batch
 * delete straight to the inherited mapper, with no validation or extra logic in between.
 */
package com.selbelor.modules.sensitivity.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sensitivity.entity.ElsSensitivityHead;
import com.selbelor.modules.sensitivity.mapper.ElsSensitivityHeadMapper;
import com.selbelor.modules.sensitivity.service.ElsSensitivityHeadService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 敏感数据头表
 */
@Service
public class ElsSensitivityHeadServiceImpl extends BaseServiceImpl<ElsSensitivityHeadMapper, ElsSensitivityHead> implements ElsSensitivityHeadService {

	@Override
	public void saveElsSensitivityHead(ElsSensitivityHead elsSensitivityHead) {
		baseMapper.insert(elsSensitivityHead);
	}

	@Override
	public void updateElsSensitivityHead(ElsSensitivityHead elsSensitivityHead) {
		// updateById matches on the entity's id field, so the entity passed in must already carry
		// its id.
		baseMapper.updateById(elsSensitivityHead);
	}

	@Override
	public void delElsSensitivityHead(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsSensitivityHead(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

}
