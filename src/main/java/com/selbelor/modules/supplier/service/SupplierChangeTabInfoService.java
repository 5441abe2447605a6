/*
 * Exposes only the generic MyBatis-Plus service operations for supplier change tab records.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierChangeTabInfo;

public interface SupplierChangeTabInfoService extends IService<SupplierChangeTabInfo> {

}
