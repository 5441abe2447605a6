/*
 * Implements the certificated-info service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;
import com.selbelor.modules.customers.mapper.CustomerCertificatedInfoMapper;
import com.selbelor.modules.customers.service.CustomerCertificatedInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 资质认证
 */
@Service
public class CustomerCertificatedInfoServiceImpl extends BaseServiceImpl<CustomerCertificatedInfoMapper, CustomerCertificatedInfo> implements CustomerCertificatedInfoService {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerCertificatedInfo> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Any value the mapper returns is discarded, so callers learn nothing about how many rows were
     * removed.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
