/*
 * Extends MyBatis-Plus ServiceImpl directly, so it gets that class's generic CRUD methods for
 * ContractItemCustom5 rows, and adds a lookup of the rows that belong to a main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.mapper.ContractItemCustom5Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ContractItemCustom5ServiceImpl extends ServiceImpl<ContractItemCustom5Mapper, ContractItemCustom5> implements ContractItemCustom5Service {

	@Resource
	private ContractItemCustom5Mapper contractItemCustom5Mapper;

	@Override
	public List<ContractItemCustom5> selectByMainId(String mainId) {
		return contractItemCustom5Mapper.selectByMainId(mainId);
	}
}
