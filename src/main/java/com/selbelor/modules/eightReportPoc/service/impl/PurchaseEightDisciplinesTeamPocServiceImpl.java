/*
 * Service for PurchaseEightDisciplinesTeam rows. It adds lookup and delete by parent id and a
 * batch insert to BaseServiceImpl, each delegated directly to the mapper.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesTeamPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTeamPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesTeamPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesTeamPocMapper, PurchaseEightDisciplinesTeam> implements PurchaseEightDisciplinesTeamPocService {

	/**
	 * Every method below returns this mapper's result with no extra logic.
	 */
	@Autowired
    private PurchaseEightDisciplinesTeamPocMapper purchaseEightDisciplinesTeamPocMapper;
	
	/**
	 * Returns the mapper's rows for the parent id as it is.
	 */
	@Override
	public List<PurchaseEightDisciplinesTeam> selectByMainId(String mainId) {
		return purchaseEightDisciplinesTeamPocMapper.selectByMainId(mainId);
	}

	/**
	 * The argument named id is passed as the parent id to deleteByMainId.
	 */
	@Override
	public Boolean deleteByMainId(String id) {
		return purchaseEightDisciplinesTeamPocMapper.deleteByMainId(id);
	}

	/**
	 * Inserts the list in one insertBatchSomeColumn call and returns its count. A null or empty
	 * list is passed on as it is.
	 */
	@Override
	public Integer insertBatch(List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList) {
		return purchaseEightDisciplinesTeamPocMapper.insertBatchSomeColumn(purchaseEightDisciplinesTeamList);
	}

}
