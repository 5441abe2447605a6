/*
 * Adds one lookup to the generic BaseServiceImpl operations: it lists the detail rows that belong
 * to a given standard item. The call goes to a mapper field that Spring injects, not to any
 * inherited mapper.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemDetail;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemDetailMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsInspectionStandardItemDetailServiceImpl extends BaseServiceImpl<ElsInspectionStandardItemDetailMapper, ElsInspectionStandardItemDetail> implements ElsInspectionStandardItemDetailService {
	
	@Autowired
	private ElsInspectionStandardItemDetailMapper elsInspectionStandardItemDetailMapper;
	
	@Override
	public List<ElsInspectionStandardItemDetail> selectByMainId(String itemId) {
		return elsInspectionStandardItemDetailMapper.selectByMainId(itemId);
	}
}
