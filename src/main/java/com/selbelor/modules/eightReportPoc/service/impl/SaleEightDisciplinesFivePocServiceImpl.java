/*
 * Service for SaleEightDisciplinesFive rows. It adds lookup and delete by parent id and a batch
 * insert to BaseServiceImpl, each handed straight to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesFivePocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFivePocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesFivePocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesFivePocMapper, SaleEightDisciplinesFive> implements SaleEightDisciplinesFivePocService {

	/**
	 * All three methods below delegate to this mapper and add no checks.
	 */
	@Autowired
    private SaleEightDisciplinesFivePocMapper saleEightDisciplinesFivePocMapper;
	
	/**
	 * Returns the mapper's rows for the parent id as they come.
	 */
	@Override
	public List<SaleEightDisciplinesFive> selectByMainId(String mainId) {
		return saleEightDisciplinesFivePocMapper.selectByMainId(mainId);
	}

	/**
	 * The argument named id is passed as the parent id to deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return saleEightDisciplinesFivePocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts the list in one insertBatchSomeColumn call and returns its count. An empty or null
	 * list is passed on unchanged.
	 */
	@Override
	public Integer insertBatch(List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList) {
		return saleEightDisciplinesFivePocMapper.insertBatchSomeColumn(saleEightDisciplinesFiveList);
	}
}
