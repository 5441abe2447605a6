/*
 * Spring service for contract-rebate unit price rows that passes lookups and deletions keyed by a
 * parent id straight to the inherited mapper, adding no logic of its own.
 */
package com.selbelor.modules.rebate.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;
import com.selbelor.modules.rebate.mapper.BpRebateContractUnitPriceMapper;
import com.selbelor.modules.rebate.service.BpRebateContractUnitPriceService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BpRebateContractUnitPriceServiceImpl extends BaseServiceImpl<BpRebateContractUnitPriceMapper, BpRebateContractUnitPrice> implements BpRebateContractUnitPriceService {

	@Override
	public List<BpRebateContractUnitPrice> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Nothing is returned, so callers cannot tell from here how many rows were removed.
		this.baseMapper.deleteByMainId(mainId);
	}
}
