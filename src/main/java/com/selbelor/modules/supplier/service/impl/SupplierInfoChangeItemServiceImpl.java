/*
 * Spring service for SupplierInfoChangeItem rows that extends MyBatis-Plus ServiceImpl directly
 * rather than BaseServiceImpl. It adds a lookup of the rows under a main record id, which passes
 * that id unchanged to the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeItemMapper;
import com.selbelor.modules.supplier.service.SupplierInfoChangeItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 子主体基本信息变更
 */
@Service
public class SupplierInfoChangeItemServiceImpl extends ServiceImpl<SupplierInfoChangeItemMapper, SupplierInfoChangeItem> implements SupplierInfoChangeItemService {

	@Autowired
    private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;
	
	@Override
	public List<SupplierInfoChangeItem> selectByMainId(String mainId) {
		// The mapper's list is returned as it comes back, with no extra filtering or ordering
		// applied here.
		return supplierInfoChangeItemMapper.selectByMainId(mainId);
	}

}
