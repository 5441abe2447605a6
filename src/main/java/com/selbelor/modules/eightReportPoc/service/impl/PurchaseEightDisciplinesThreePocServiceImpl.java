/*
 * Service for PurchaseEightDisciplinesThree rows. It adds lookup and delete by parent id and a
 * batch insert to BaseServiceImpl, with each method a direct call to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesThreePocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesThreePocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesThreePocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesThreePocMapper, PurchaseEightDisciplinesThree> implements PurchaseEightDisciplinesThreePocService {

	/**
	 * The methods below use this mapper directly and add no checks.
	 */
	@Autowired
    private PurchaseEightDisciplinesThreePocMapper purchaseEightDisciplinesThreePocMapper;
	
	/**
	 * Returns the mapper's list for the parent id without filtering or sorting.
	 */
	@Override
	public List<PurchaseEightDisciplinesThree> selectByMainId(String mainId) {
		return purchaseEightDisciplinesThreePocMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes through the mapper by parent id and returns the Boolean the mapper gives back.
	 */
	@Override
	public Boolean deleteByMainId(String mainId) {
		return purchaseEightDisciplinesThreePocMapper.deleteByMainId(mainId);
	}

	/**
	 * Inserts the whole list in one insertBatchSomeColumn call and returns its count. An empty or
	 * null list is not checked here.
	 */
	@Override
	public Integer insertBatch(List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList) {
		return purchaseEightDisciplinesThreePocMapper.insertBatchSomeColumn(purchaseEightDisciplinesThreeList);
	}
	
}
