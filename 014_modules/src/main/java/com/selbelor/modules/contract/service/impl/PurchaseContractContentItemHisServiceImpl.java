/*
 * Provides a MyBatis-Plus service for PurchaseContractContentItemHis rows that inherits the
 * generic CRUD methods from ServiceImpl. It adds selectByMainId, which passes the main id straight
 * to the mapper's method of the same name and returns its list as is.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemHisService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 动态表单历史
 */
@Service
public class PurchaseContractContentItemHisServiceImpl extends ServiceImpl<PurchaseContractContentItemHisMapper, PurchaseContractContentItemHis> implements PurchaseContractContentItemHisService {

	/**
	 * Same mapper type as the inherited baseMapper, injected here for the custom query.
	 */
	@Resource
	private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;
	
	@Override
	public List<PurchaseContractContentItemHis> selectByMainId(String mainId) {
		return purchaseContractContentItemHisMapper.selectByMainId(mainId);
	}
}
