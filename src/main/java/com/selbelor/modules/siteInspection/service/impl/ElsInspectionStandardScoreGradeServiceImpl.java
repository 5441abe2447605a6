/*
 * Lists the score grade rows belonging to one standard, in addition to the generic BaseServiceImpl
 * operations. The lookup is a single pass-through call to a mapper that Spring autowires into the
 * class.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardScoreGradeMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardScoreGradeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsInspectionStandardScoreGradeServiceImpl extends BaseServiceImpl<ElsInspectionStandardScoreGradeMapper, ElsInspectionStandardScoreGrade> implements ElsInspectionStandardScoreGradeService {
	
	@Autowired
	private ElsInspectionStandardScoreGradeMapper elsInspectionStandardScoreGradeMapper;
	
	@Override
	public List<ElsInspectionStandardScoreGrade> selectByMainId(String standardId) {
		return elsInspectionStandardScoreGradeMapper.selectByMainId(standardId);
	}

}
