/*
 * Declares the MyBatis-Plus service for custom-9 supplier check items. It adds one lookup to the
 * inherited CRUD methods, which returns a list for a given main id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;

import java.util.List;

/**
 * @Description: 供应商基础检查项-自定义9
 */

public interface SupplierCheckItemCustom9Service extends IService<SupplierCheckItemCustom9> {

	public List<SupplierCheckItemCustom9> selectByMainId(String mainId);
}
