/*
 * Service for PurchaseEightDisciplinesFour rows. It adds lookup and delete by parent id and a
 * single-row insert to BaseServiceImpl, with every call handed directly to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesFourPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFourPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesFourPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesFourPocMapper, PurchaseEightDisciplinesFour> implements PurchaseEightDisciplinesFourPocService {

	/**
	 * All methods here pass straight to this mapper with no extra checks.
	 */
	@Autowired
    private PurchaseEightDisciplinesFourPocMapper purchaseEightDisciplinesFourPocMapper;
	
	/**
	 * Returns the mapper's rows for the parent id without filtering or sorting.
	 */
	@Override
	public List<PurchaseEightDisciplinesFour> selectByMainId(String mainId) {
		return purchaseEightDisciplinesFourPocMapper.selectByMainId(mainId);
	}

	/**
	 * Despite its name, id is used as the parent id in deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesFourPocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts one row and returns the count from the mapper.
	 */
	@Override
	public Integer insert(PurchaseEightDisciplinesFour purchaseEightDisciplinesFour) {
		return purchaseEightDisciplinesFourPocMapper.insert(purchaseEightDisciplinesFour);
	}
}
