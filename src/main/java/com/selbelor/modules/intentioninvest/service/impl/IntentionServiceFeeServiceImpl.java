/*
 * Service for promotion service fee lines that adds lookup and delete by head id on top of the
 * base CRUD, each passing straight to the matching mapper statement. deleteByMainId discards the
 * mapper's boolean result, so callers cannot tell whether rows were removed.
 */
package com.selbelor.modules.intentioninvest.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceFee;
import com.selbelor.modules.intentioninvest.mapper.IntentionServiceFeeMapper;
import com.selbelor.modules.intentioninvest.service.IntentionServiceFeeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 推广服务费
 */
@Service
public class IntentionServiceFeeServiceImpl extends BaseServiceImpl<IntentionServiceFeeMapper, IntentionServiceFee> implements IntentionServiceFeeService {

	@Override
	public List<IntentionServiceFee> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		 baseMapper.deleteByMainId(mainId);
	}
}
