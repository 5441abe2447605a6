/*
 * Service for SupplierStandardRegulationSelection rows: the generic MyBatis-Plus IService CRUD
 * plus one lookup by mainId.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;

import java.util.List;

/**
 * @Description: 标准供应商分配建议选型
 */
public interface SupplierStandardRegulationSelectionService extends IService<SupplierStandardRegulationSelection> {

	/**
	 * The result is a list, so callers must handle no rows or several rows for one mainId.
	 */
	public List<SupplierStandardRegulationSelection> selectByMainId(String mainId);
}
