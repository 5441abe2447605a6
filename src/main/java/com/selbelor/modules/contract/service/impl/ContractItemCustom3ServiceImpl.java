/*
 * Offers the service methods inherited from its base class for ContractItemCustom3 rows and adds
 * one lookup of the rows that belong to a main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.mapper.ContractItemCustom3Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom3Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractItemCustom3ServiceImpl extends BaseServiceImpl<ContractItemCustom3Mapper, ContractItemCustom3> implements ContractItemCustom3Service {

	/**
	 * Injected separately from the inherited base mapper; only selectByMainId uses it.
	 */
	@Autowired
	private ContractItemCustom3Mapper contractItemCustom3Mapper;
	
	@Override
	public List<ContractItemCustom3> selectByMainId(String mainId) {
		return contractItemCustom3Mapper.selectByMainId(mainId);
	}
}
