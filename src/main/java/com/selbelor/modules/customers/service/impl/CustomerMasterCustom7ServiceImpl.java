/*
 * Implements the CustomerMasterCustom7 service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom7Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom7Service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户主数据自定义类型7
 */
@Service
public class CustomerMasterCustom7ServiceImpl extends BaseServiceImpl<CustomerMasterCustom7Mapper, CustomerMasterCustom7> implements CustomerMasterCustom7Service {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerMasterCustom7> selectByMainId(String mainId) {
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
