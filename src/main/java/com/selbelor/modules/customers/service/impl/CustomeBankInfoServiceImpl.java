/*
 * Implements the bank-info service by passing both mainId operations straight to the inherited
 * baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.mapper.CustomeBankInfoMapper;
import com.selbelor.modules.customers.service.CustomeBankInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户银行信息
 */
@Service
public class CustomeBankInfoServiceImpl extends BaseServiceImpl<CustomeBankInfoMapper, CustomeBankInfo> implements CustomeBankInfoService {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomeBankInfo> selectByMainId(String mainId) {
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
