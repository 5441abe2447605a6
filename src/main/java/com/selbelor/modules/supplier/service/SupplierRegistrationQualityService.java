/*
 * Declares the service for registration quality rows, extending IService with reading and deleting
 * all rows that belong to one registration head id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationQuality;

import java.util.List;

public interface SupplierRegistrationQualityService extends IService<SupplierRegistrationQuality> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SupplierRegistrationQuality>
	 */
	public List<SupplierRegistrationQuality> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);
}
