package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;

import java.util.List;

/**
 * @Description: score
 */
public interface ElsInspectionStandardScoreGradeService extends IService<ElsInspectionStandardScoreGrade> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsInspectionStandardScoreGrade>
	 */
	List<ElsInspectionStandardScoreGrade> selectByMainId(String mainId);
}
