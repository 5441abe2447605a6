/*
 * Implements the CustomerMasterCustom8 service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom8Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom8Service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户主数据自定义类型8
 */
@Service
public class CustomerMasterCustom8ServiceImpl extends BaseServiceImpl<CustomerMasterCustom8Mapper, CustomerMasterCustom8> implements CustomerMasterCustom8Service {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerMasterCustom8> selectByMainId(String mainId) {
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
