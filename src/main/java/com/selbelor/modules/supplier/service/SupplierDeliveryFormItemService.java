package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;

import java.util.List;

/**
 * @Description: 供应商出库清单
 */
public interface SupplierDeliveryFormItemService extends IService<SupplierDeliveryFormItem> {

	/**
	 * 根据主表ID查询明细
	 * @param mainId
	 * @return
	 */
	public List<SupplierDeliveryFormItem> selectByMainId(String mainId);
}
