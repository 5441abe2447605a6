/*
 * Implements the CustomerMasterCustom10 service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom10Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom10Service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户主数据自定义类型10
 */
@Service
public class CustomerMasterCustom10ServiceImpl extends BaseServiceImpl<CustomerMasterCustom10Mapper, CustomerMasterCustom10> implements CustomerMasterCustom10Service {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerMasterCustom10> selectByMainId(String mainId) {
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
