/*
 * Declares the service for inspection standard item rows, adding a lookup of every item under a
 * parent id to MyBatis-Plus IService CRUD.
 */
package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;

import java.util.List;

public interface ElsInspectionStandardItemService extends IService<ElsInspectionStandardItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsInspectionStandardItem>
	 */
	List<ElsInspectionStandardItem> selectByMainId(String mainId);

}
