package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemDetail;

import java.util.List;

/**
 * @Description: detail
 */
public interface ElsInspectionStandardItemDetailService extends IService<ElsInspectionStandardItemDetail> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsInspectionStandardItemDetail>
	 */
	List<ElsInspectionStandardItemDetail> selectByMainId(String mainId);
}
