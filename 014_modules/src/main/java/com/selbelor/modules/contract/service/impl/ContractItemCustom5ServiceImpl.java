/*
 * Provides a MyBatis-Plus service for ContractItemCustom5 rows that inherits the generic CRUD
 * methods and adds selectByMainId, which passes the main id straight to the mapper's query of the
 * same name and returns its list unchanged.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.mapper.ContractItemCustom5Mapper;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 声明函自定义__合同头下面自定义5标签
 */
@Service
public class ContractItemCustom5ServiceImpl extends ServiceImpl<ContractItemCustom5Mapper, ContractItemCustom5> implements ContractItemCustom5Service {

	/**
	 * Same mapper type as the inherited baseMapper, injected here for the custom query.
	 */
	@Resource
	private ContractItemCustom5Mapper contractItemCustom5Mapper;
	
	@Override
	public List<ContractItemCustom5> selectByMainId(String mainId) {
		return contractItemCustom5Mapper.selectByMainId(mainId);
	}
}
