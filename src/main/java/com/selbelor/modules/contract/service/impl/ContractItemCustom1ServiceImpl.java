/*
 * Offers the service methods inherited from its base class for ContractItemCustom1 rows and adds
 * one lookup of the rows that belong to a main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.mapper.ContractItemCustom1Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractItemCustom1ServiceImpl extends BaseServiceImpl<ContractItemCustom1Mapper, ContractItemCustom1> implements ContractItemCustom1Service {

	/**
	 * Injected separately from the inherited base mapper; only selectByMainId uses it.
	 */
	@Autowired
	private ContractItemCustom1Mapper contractItemCustom1Mapper;
	
	@Override
	public List<ContractItemCustom1> selectByMainId(String mainId) {
		return contractItemCustom1Mapper.selectByMainId(mainId);
	}
}
