/*
 * Implements the CustomerMasterCustom1 service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom1Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom1Service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户主数据自定义类型1
 */
@Service
public class CustomerMasterCustom1ServiceImpl extends BaseServiceImpl<CustomerMasterCustom1Mapper, CustomerMasterCustom1> implements CustomerMasterCustom1Service {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerMasterCustom1> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Any value the mapper returns is discarded, so callers learn nothing about rows removed.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
