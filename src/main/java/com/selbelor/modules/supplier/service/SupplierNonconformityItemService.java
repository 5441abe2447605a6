/*
 * Declares item lookup and deletion by head id, and a lookup by supplier name or Els, on top of
 * the inherited CRUD service.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;

import java.util.List;

/**
 * @Description: 供应商不合规档案明细 服务类
 */
public interface SupplierNonconformityItemService extends IService<SupplierNonconformityItem> {

	public List<SupplierNonconformityItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);

    List<SupplierNonconformityItem> selectBySupplierNameOrEls(String SupplierNameOrEls);
}
