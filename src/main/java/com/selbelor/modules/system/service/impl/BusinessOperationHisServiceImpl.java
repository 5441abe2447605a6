/*
 * Persists business operation history rows through the inherited baseMapper with one mapper call
 * per method, and counts the rows of one account, business type and operation type whose status is
 * "0".
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.BusinessOperationHis;
import com.selbelor.modules.system.mapper.BusinessOperationHisMapper;
import com.selbelor.modules.system.service.BusinessOperationHisService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BusinessOperationHisServiceImpl extends BaseServiceImpl<BusinessOperationHisMapper, BusinessOperationHis>
		implements BusinessOperationHisService {

	@Override
	public void saveBusinessOperationHis(BusinessOperationHis businessOperationHis) {
		baseMapper.insert(businessOperationHis);
	}

	@Override
	public void updateBusinessOperationHis(BusinessOperationHis businessOperationHis) {
		baseMapper.updateById(businessOperationHis);
	}

	@Override
	public void delBusinessOperationHis(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBusinessOperationHis(List<String> idList) {
		// deleteBatchIds removes every listed id in a single delete statement.
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public int getOptCount(String elsAccount, String businessType, String operationType) {
		// The four equality filters are joined with AND, so each argument narrows the count, and
		// selectCount's result is returned as an int.
		int count = baseMapper.selectCount(new QueryWrapper<BusinessOperationHis>().eq("els_account", elsAccount).eq("business_type", businessType).eq("operation_type", operationType).eq("status", "0"));
		return count;
	}
}
