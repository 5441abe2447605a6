/*
 * Declares the service for registration org rows, extending IService with reading and deleting all
 * rows that belong to one registration head id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationOrg;

import java.util.List;

public interface SupplierRegistrationOrgService extends IService<SupplierRegistrationOrg> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SupplierRegistrationOrg>
	 */
	public List<SupplierRegistrationOrg> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);
}
