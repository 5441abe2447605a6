/*
 * Lists the weight rows attached to one standard, on top of whatever BaseServiceImpl already
 * offers for this entity. The single added method hands its argument to an autowired mapper and
 * returns that mapper's answer untouched.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemWeightMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemWeightService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsInspectionStandardItemWeightServiceImpl extends BaseServiceImpl<ElsInspectionStandardItemWeightMapper, ElsInspectionStandardItemWeight> implements ElsInspectionStandardItemWeightService {
	
	@Autowired
	private ElsInspectionStandardItemWeightMapper elsInspectionStandardItemWeightMapper;
	
	@Override
	public List<ElsInspectionStandardItemWeight> selectByMainId(String standardId) {
		return elsInspectionStandardItemWeightMapper.selectByMainId(standardId);
	}

}
