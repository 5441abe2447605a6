/*
 * Reads and deletes the unit-price child rows of a sales contract by contract id, passing straight
 * to the mapper; SalesContractServiceImpl clears them this way before re-inserting unit prices on
 * update and when deleting a contract.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.contract.mapper.SalesContractUnitPriceMapper;
import com.selbelor.modules.contract.service.SalesContractUnitPriceService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalesContractUnitPriceServiceImpl extends BaseServiceImpl<SalesContractUnitPriceMapper, SalesContractUnitPrice> implements SalesContractUnitPriceService {

	@Override
	public List<SalesContractUnitPrice> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
