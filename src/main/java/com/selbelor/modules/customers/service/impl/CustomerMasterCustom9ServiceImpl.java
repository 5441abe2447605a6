/*
 * Spring service for CustomerMasterCustom9 rows that inherits its generic persistence from
 * BaseServiceImpl and adds two operations keyed by a parent id, each handed straight to the mapper
 * inherited as baseMapper.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom9Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom9Service;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CustomerMasterCustom9ServiceImpl extends BaseServiceImpl<CustomerMasterCustom9Mapper, CustomerMasterCustom9> implements CustomerMasterCustom9Service {

	@Override
	public List<CustomerMasterCustom9> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Delegates removal to the mapper's deleteByMainId; nothing is returned, so callers get no
	 * count of the rows it removed.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
