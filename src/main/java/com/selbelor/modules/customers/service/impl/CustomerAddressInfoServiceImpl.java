/*
 * Implements the address-info service by passing both mainId operations straight to the inherited
 * baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;
import com.selbelor.modules.customers.mapper.CustomerAddressInfoMapper;
import com.selbelor.modules.customers.service.CustomerAddressInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户地址信息
 */
@Service
public class CustomerAddressInfoServiceImpl extends BaseServiceImpl<CustomerAddressInfoMapper, CustomerAddressInfo> implements CustomerAddressInfoService {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerAddressInfo> selectByMainId(String mainId) {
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
