/*
 * Plain create, update and delete of sale seal rows through the inherited baseMapper. Unlike the
 * purchase side, there is no upload or send step and no fixed bus account on save.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignSealsService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleEsignSealsServiceImpl extends BaseServiceImpl<SaleEsignSealsMapper, SaleEsignSeals> implements SaleEsignSealsService {
	
	@Override
	public void saveSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
		this.baseMapper.insert(saleEsignSeals);
	}

	@Override
	public void updateSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
		this.baseMapper.updateById(saleEsignSeals);
	}

	@Override
	public void delSaleEsignSeals(String id) {
		this.baseMapper.deleteById(id);
	}

	/**
	 * Removes all listed ids in one deleteBatchIds call.
	 */
	@Override
	public void delBatchSaleEsignSeals(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
}
