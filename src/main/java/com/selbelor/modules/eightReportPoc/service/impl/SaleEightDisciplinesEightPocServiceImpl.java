/*
 * Service for SaleEightDisciplinesEight rows. It adds lookup and delete by parent id and a
 * single-row insert to BaseServiceImpl, with each method calling the mapper directly.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesEightPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesEightPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesEightPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesEightPocMapper, SaleEightDisciplinesEight> implements SaleEightDisciplinesEightPocService {

	/**
	 * Each method below returns this mapper's result without checks or changes.
	 */
	@Autowired
    private SaleEightDisciplinesEightPocMapper saleEightDisciplinesEightPocMapper;

	/**
	 * Returns the mapper's list for the parent id unchanged.
	 */
	@Override
	public List<SaleEightDisciplinesEight> selectByMainId(String mainId) {
		return saleEightDisciplinesEightPocMapper.selectByMainId(mainId);
	}

	/**
	 * The parameter named id is passed on as the parent id for deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return saleEightDisciplinesEightPocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts one row and returns the count from the mapper.
	 */
	@Override
	public Integer insert(SaleEightDisciplinesEight saleEightDisciplinesEight) {
		return saleEightDisciplinesEightPocMapper.insert(saleEightDisciplinesEight);
	}
}
