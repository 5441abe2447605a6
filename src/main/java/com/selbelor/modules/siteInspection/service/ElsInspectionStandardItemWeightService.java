package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;

import java.util.List;

/**
 * @Description: weight
 */
public interface ElsInspectionStandardItemWeightService extends IService<ElsInspectionStandardItemWeight> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsInspectionStandardItemWeight>
	 */
	List<ElsInspectionStandardItemWeight> selectByMainId(String mainId);
}
