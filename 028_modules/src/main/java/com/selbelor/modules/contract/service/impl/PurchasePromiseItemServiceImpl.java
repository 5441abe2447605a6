package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.mapper.PurchasePromiseItemMapper;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购承诺项表
 */
@Service
public class PurchasePromiseItemServiceImpl extends BaseServiceImpl<PurchasePromiseItemMapper, PurchasePromiseItem> implements PurchasePromiseItemService {

	@Resource
	private PurchasePromiseItemMapper purchasePromiseItemMapper;
	
	/**
	 * Returns the promise items belonging to the given main record id.
	 */
	@Override
	public List<PurchasePromiseItem> selectByMainId(String mainId) {
		return purchasePromiseItemMapper.selectByMainId(mainId);
	}

	/**
	 * The result list is built entirely by the mapper query using the fields of the given dto.
	 */
	@Override
	public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO dto) {
		return purchasePromiseItemMapper.listPurchaseContractPromiseDTO(dto);
	}
}
