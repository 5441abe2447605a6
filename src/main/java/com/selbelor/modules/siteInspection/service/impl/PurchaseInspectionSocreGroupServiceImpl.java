/*
 * Implements PurchaseInspectionSocreGroupService for PurchaseInspectionScoreGroup rows. It adds a
 * lookup by parent id to the base-service operations and passes that lookup to an autowired
 * mapper.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionSocreGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInspectionSocreGroupServiceImpl extends BaseServiceImpl<PurchaseInspectionScoreGroupMapper, PurchaseInspectionScoreGroup> implements PurchaseInspectionSocreGroupService {

	@Autowired
	private PurchaseInspectionScoreGroupMapper purchaseInspectionSocreGroupMapper;


	@Override
	public List<PurchaseInspectionScoreGroup> selectByMainId(String mainId) {
		return purchaseInspectionSocreGroupMapper.selectByMainId(mainId);
	}
}
