/*
 * Reads and deletes plan item rows by the id of their parent record. Both calls go straight to the
 * baseMapper field inherited from BaseServiceImpl. The class adds no checks, caching or
 * transaction handling of its own.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionPlanItemMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsInspectionPlanItemServiceImpl extends BaseServiceImpl<ElsInspectionPlanItemMapper, ElsInspectionPlanItem> implements ElsInspectionPlanItemService {

	@Override
	public List<ElsInspectionPlanItem> selectByMainId(java.lang.String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}

}
