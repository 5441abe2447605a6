/*
 * Lists purchase inspection plan rows by their parent id, added to the generic BaseServiceImpl
 * operations. The work is one pass-through call to a mapper that Spring injects.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionPlanMapper;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInspectionPlanServiceImpl extends BaseServiceImpl<PurchaseInspectionPlanMapper, PurchaseInspectionPlan> implements PurchaseInspectionPlanService {

	@Autowired
	private PurchaseInspectionPlanMapper purchaseInspectionPlanMapper;

	@Override
	public List<PurchaseInspectionPlan> selectByMainId(String mainId) {
		return purchaseInspectionPlanMapper.selectByMainId(mainId);
	}

}
