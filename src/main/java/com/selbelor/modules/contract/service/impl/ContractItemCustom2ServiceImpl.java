/*
 * Offers the service methods inherited from its base class for ContractItemCustom2 rows and adds
 * one lookup of the rows that belong to a main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.mapper.ContractItemCustom2Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom2Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractItemCustom2ServiceImpl extends BaseServiceImpl<ContractItemCustom2Mapper, ContractItemCustom2> implements ContractItemCustom2Service {

	/**
	 * Injected separately from the inherited base mapper; only selectByMainId uses it.
	 */
	@Autowired
	private ContractItemCustom2Mapper contractItemCustom2Mapper;
	
	@Override
	public List<ContractItemCustom2> selectByMainId(String mainId) {
		return contractItemCustom2Mapper.selectByMainId(mainId);
	}
}
