/*
 * Serves the item rows of access documents: save, batch-save and generic queries come from
 * ServiceImpl over SupplierAccessItemMapper, and selectByMainId adds a lookup of all items under
 * one head id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**********************************************************************************
 * Description: 准入管理单身接口服务实现类
 **********************************************************************************/
@Service
public class SupplierAccessItemServiceImpl extends ServiceImpl<SupplierAccessItemMapper, SupplierAccessItem> implements SupplierAccessItemService {
	
	@Autowired
	private SupplierAccessItemMapper supplierAccessItemMapper;

	/**
	 * Hands the head id straight to the mapper's own query, the same one the head service uses
	 * when copying.
	 */
	@Override
	public List<SupplierAccessItem> selectByMainId(String mainId) {
		return supplierAccessItemMapper.selectByMainId(mainId);
	}
}
