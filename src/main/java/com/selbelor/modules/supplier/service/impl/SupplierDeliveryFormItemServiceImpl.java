/*
 * Item service for delivery forms. selectByMainId passes straight to the mapper query of the same
 * name, and the head service uses the inherited saveBatch to write items.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;
import com.selbelor.modules.supplier.mapper.SupplierDeliveryFormItemMapper;
import com.selbelor.modules.supplier.service.SupplierDeliveryFormItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商出库清单
 */
@Service
public class SupplierDeliveryFormItemServiceImpl extends BaseServiceImpl<SupplierDeliveryFormItemMapper, SupplierDeliveryFormItem> implements SupplierDeliveryFormItemService {
	
	@Override
	public List<SupplierDeliveryFormItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}
}
