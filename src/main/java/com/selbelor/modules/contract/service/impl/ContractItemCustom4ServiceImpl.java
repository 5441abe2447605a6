/*
 * Offers the service methods inherited from its base class for ContractItemCustom4 rows and adds
 * one lookup of the rows that belong to a main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.mapper.ContractItemCustom4Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom4Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractItemCustom4ServiceImpl extends BaseServiceImpl<ContractItemCustom4Mapper, ContractItemCustom4> implements ContractItemCustom4Service {

	/**
	 * Injected separately from the inherited base mapper; only selectByMainId uses it.
	 */
	@Autowired
	private ContractItemCustom4Mapper contractItemCustom4Mapper;
	
	@Override
	public List<ContractItemCustom4> selectByMainId(String mainId) {
		return contractItemCustom4Mapper.selectByMainId(mainId);
	}
}
