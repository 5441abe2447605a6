/*
 * Item-level service that the head service uses to fetch or drop all items belonging to one change
 * head.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;

import java.util.List;

/**
 * @Description: 供应商主数据状态变更明细
 */
public interface SupplierStatusChangeItemService extends IService<SupplierStatusChangeItem> {

	public List<SupplierStatusChangeItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);
}
