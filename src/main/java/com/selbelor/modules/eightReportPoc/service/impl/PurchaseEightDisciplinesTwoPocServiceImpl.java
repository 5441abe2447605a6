/*
 * Service for PurchaseEightDisciplinesTwo rows. It adds lookup and delete by parent id and a
 * single-row insert to BaseServiceImpl, each passed straight to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesTwoPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTwoPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesTwoPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesTwoPocMapper, PurchaseEightDisciplinesTwo> implements PurchaseEightDisciplinesTwoPocService {

	/**
	 * All methods below delegate to this mapper and return its result unchanged.
	 */
	@Autowired
    private PurchaseEightDisciplinesTwoPocMapper purchaseEightDisciplinesTwoPocMapper;

	/**
	 * Returns the mapper's rows for the parent id with no further processing.
	 */
	@Override
	public List<PurchaseEightDisciplinesTwo> selectByMainId(String mainId) {
		return purchaseEightDisciplinesTwoPocMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes through the mapper by parent id and returns the mapper's Boolean.
	 */
	@Override
	public Boolean deleteByMainId(String mainId) {
		return purchaseEightDisciplinesTwoPocMapper.deleteByMainId(mainId);
	}

	/**
	 * Inserts one row and returns the count from the mapper.
	 */
	@Override
	public Integer insert(PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo) {
		return purchaseEightDisciplinesTwoPocMapper.insert(purchaseEightDisciplinesTwo);
	}
	
}
