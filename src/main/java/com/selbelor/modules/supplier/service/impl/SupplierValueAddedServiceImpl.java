/*
 * Handles value-added service records using the inherited baseMapper and save. It also returns a
 * paged list limited to the account of the logged-in user.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.supplier.entity.SupplierValueAdded;
import com.selbelor.modules.supplier.mapper.SupplierValueAddedMapper;
import com.selbelor.modules.supplier.service.SupplierValueAddedService;

import java.util.List;

import org.apache.shiro.SecurityUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 增值服务表
 */
@Service
public class SupplierValueAddedServiceImpl extends BaseServiceImpl<SupplierValueAddedMapper, SupplierValueAdded> implements SupplierValueAddedService {

	@Override
	public void saveSupplierValueAdded(SupplierValueAdded supplierValueAdded) {
		save(supplierValueAdded);
	}
	
	@Override
	public void updateSupplierValueAdded(SupplierValueAdded supplierValueAdded) {
		baseMapper.updateById(supplierValueAdded);
	}

	@Override
	public void delSupplierValueAdded(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * deleteBatchIds removes every listed id in a single delete call.
	 */
	@Override
	public void delBatchSupplierValueAdded(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * The page is filtered by the current Shiro principal's elsAccount. This needs an
	 * authenticated subject whose principal is a LoginUserDTO; otherwise the cast fails, or
	 * getElsAccount throws on a null principal.
	 */
	@Override
	public <E extends IPage<SupplierValueAdded>> E getPageUserList(E page, Wrapper<SupplierValueAdded> queryWrapper) {
		LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
		return baseMapper.getPageUserList(page, sysUser.getElsAccount());
    }
}
