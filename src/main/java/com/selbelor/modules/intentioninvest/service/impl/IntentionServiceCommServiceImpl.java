/*
 * Service for commission service fee lines that adds lookup and delete by head id on top of the
 * base CRUD, each passing straight to the matching mapper statement. deleteByMainId drops the
 * mapper's boolean result, so callers cannot tell whether any rows were removed.
 */
package com.selbelor.modules.intentioninvest.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;
import com.selbelor.modules.intentioninvest.mapper.IntentionServiceCommMapper;
import com.selbelor.modules.intentioninvest.service.IntentionServiceCommService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 佣金服务费
 */
@Service
public class IntentionServiceCommServiceImpl extends BaseServiceImpl<IntentionServiceCommMapper, IntentionServiceComm> implements IntentionServiceCommService {

	@Override
	public List<IntentionServiceComm> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		 baseMapper.deleteByMainId(mainId);
	}
}
