/*
 * Implements the CustomerMasterCustom4 service by passing both mainId operations straight to the
 * inherited baseMapper; all other CRUD comes from BaseServiceImpl.
 */
package com.selbelor.modules.customers.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;
import com.selbelor.modules.customers.mapper.CustomerMasterCustom4Mapper;
import com.selbelor.modules.customers.service.CustomerMasterCustom4Service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 客户主数据自定义类型4
 */
@Service
public class CustomerMasterCustom4ServiceImpl extends BaseServiceImpl<CustomerMasterCustom4Mapper, CustomerMasterCustom4> implements CustomerMasterCustom4Service {
	
	/**
	 * The result is whatever the mapper query returns for mainId, with no filtering or sorting
	 * added here.
	 */
	@Override
	public List<CustomerMasterCustom4> selectByMainId(String mainId) {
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
