/*
 * Service for PurchaseEightDisciplinesFive rows. It adds lookup and delete by parent id and a
 * batch insert to BaseServiceImpl, with each method handing the call to the mapper unchanged.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesFivePocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFivePocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesFivePocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesFivePocMapper, PurchaseEightDisciplinesFive> implements PurchaseEightDisciplinesFivePocService {

	/**
	 * All three methods below delegate to this mapper with no extra logic.
	 */
	@Autowired
    private PurchaseEightDisciplinesFivePocMapper purchaseEightDisciplinesFivePocMapper;
	
	/**
	 * Returns the mapper's list for the parent id as it is.
	 */
	@Override
	public List<PurchaseEightDisciplinesFive> selectByMainId(String mainId) {
		return purchaseEightDisciplinesFivePocMapper.selectByMainId(mainId);
	}

	/**
	 * The value named id is passed on as the parent id for deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesFivePocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts the whole list in one insertBatchSomeColumn call and returns its count. An empty or
	 * null list is passed on as it is.
	 */
	@Override
	public Integer insertBatch(List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList) {
		return purchaseEightDisciplinesFivePocMapper.insertBatchSomeColumn(purchaseEightDisciplinesFiveList);
	}
}
