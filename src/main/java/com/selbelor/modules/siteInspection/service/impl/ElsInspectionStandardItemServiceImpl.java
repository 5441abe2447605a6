/*
 * Adds a lookup of standard item rows by their owning standard id to the generic base-service
 * operations. The lookup goes to a mapper that is injected separately.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsInspectionStandardItemServiceImpl extends BaseServiceImpl<ElsInspectionStandardItemMapper, ElsInspectionStandardItem> implements ElsInspectionStandardItemService {
	
	@Autowired
	private ElsInspectionStandardItemMapper elsInspectionStandardItemMapper;
	
	@Override
	public List<ElsInspectionStandardItem> selectByMainId(String standardId) {
		return elsInspectionStandardItemMapper.selectByMainId(standardId);
	}

}
