/*
 * Service for PurchaseEightDisciplinesSix rows. It adds lookup and delete by parent id and a batch
 * insert to BaseServiceImpl, all handed straight to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesSixPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSixPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesSixPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesSixPocMapper, PurchaseEightDisciplinesSix> implements PurchaseEightDisciplinesSixPocService {

	/**
	 * The methods below delegate to this mapper without any checks of their own.
	 */
	@Autowired
    private PurchaseEightDisciplinesSixPocMapper purchaseEightDisciplinesSixPocMapper;
	
	/**
	 * Returns the mapper's rows for the parent id unchanged.
	 */
	@Override
	public List<PurchaseEightDisciplinesSix> selectByMainId(String mainId) {
		return purchaseEightDisciplinesSixPocMapper.selectByMainId(mainId);
	}

	/**
	 * The value named id is passed as the parent id for deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesSixPocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts the list through one insertBatchSomeColumn call and returns its count. An empty or
	 * null list goes through unchanged.
	 */
	@Override
	public Integer insertBatch(List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList) {
		return purchaseEightDisciplinesSixPocMapper.insertBatchSomeColumn(purchaseEightDisciplinesSixList);
	}
}
