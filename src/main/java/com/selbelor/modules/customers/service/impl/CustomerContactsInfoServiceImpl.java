/*
 * Implements the contacts-info service by passing both mainId operations straight to the inherited
 * baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;
import com.selbelor.modules.customers.mapper.CustomerContactsInfoMapper;
import com.selbelor.modules.customers.service.CustomerContactsInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户联系人
 */
@Service
public class CustomerContactsInfoServiceImpl extends BaseServiceImpl<CustomerContactsInfoMapper, CustomerContactsInfo> implements CustomerContactsInfoService {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerContactsInfo> selectByMainId(String mainId) {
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
