/*
 * Service for PurchaseEightDisciplinesSeven rows. It adds lookup and delete by parent id and a
 * single-row insert to BaseServiceImpl, with each method a direct call on the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesSevenPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSevenPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesSevenPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesSevenPocMapper, PurchaseEightDisciplinesSeven> implements PurchaseEightDisciplinesSevenPocService {

	/**
	 * Each method below calls this mapper and returns its result without change.
	 */
	@Autowired
    private PurchaseEightDisciplinesSevenPocMapper purchaseEightDisciplinesSevenPocMapper;
	
	/**
	 * Returns the mapper's list for the parent id with no extra filtering.
	 */
	@Override
	public List<PurchaseEightDisciplinesSeven> selectByMainId(String mainId) {
		return purchaseEightDisciplinesSevenPocMapper.selectByMainId(mainId);
	}

	/**
	 * The argument named id is passed as the parent id to deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesSevenPocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts one row and returns the count from the mapper.
	 */
	@Override
	public Integer insert(PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven) {
		return purchaseEightDisciplinesSevenPocMapper.insert(purchaseEightDisciplinesSeven);
	}
}
