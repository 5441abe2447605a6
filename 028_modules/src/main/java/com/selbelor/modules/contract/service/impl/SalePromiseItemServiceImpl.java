package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.mapper.SalePromiseItemMapper;
import com.selbelor.modules.contract.service.SalePromiseItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 合同承诺函明细信息（SRM）
 */
@Service
public class SalePromiseItemServiceImpl extends BaseServiceImpl<SalePromiseItemMapper, SalePromiseItem> implements SalePromiseItemService {

	@Resource
	private SalePromiseItemMapper salePromiseItemMapper;
	
	/**
	 * Returns the items whose head id equals mainId.
	 */
	@Override
	public List<SalePromiseItem> selectByMainId(String mainId) {
		return salePromiseItemMapper.selectByMainId(mainId);
	}

	/**
	 * Passes the DTO straight to the mapper as the query filter.
	 */
	@Override
	public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO dto) {
		return salePromiseItemMapper.listSaleContractPromiseDTO(dto);
	}
}
