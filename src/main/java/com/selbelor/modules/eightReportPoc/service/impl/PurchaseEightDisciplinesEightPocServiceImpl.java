/*
 * Service for PurchaseEightDisciplinesEight rows. It adds lookup and delete by parent id and a
 * single-row insert to BaseServiceImpl, with each method passed straight to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesEightPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesEightPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesEightPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesEightPocMapper, PurchaseEightDisciplinesEight> implements PurchaseEightDisciplinesEightPocService {

	/**
	 * Every method below calls this mapper directly and adds no checks or changes.
	 */
	@Autowired
    private PurchaseEightDisciplinesEightPocMapper purchaseEightDisciplinesEightPocMapper;

	/**
	 * Returns the mapper's result for the parent id unchanged.
	 */
	@Override
	public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId) {
		return purchaseEightDisciplinesEightPocMapper.selectByMainId(mainId);
	}

	/**
	 * Inserts one row and returns the count from the mapper.
	 */
	@Override
	public Integer insert(PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) {
		return purchaseEightDisciplinesEightPocMapper.insert(purchaseEightDisciplinesEight);
	}

	/**
	 * The parameter is named id, but it is passed as the parent id to deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesEightPocMapper.deleteByMainId(id);
	}
}
