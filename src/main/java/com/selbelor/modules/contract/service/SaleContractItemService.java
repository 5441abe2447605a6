package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractItem;

import java.util.List;

/**
 * @Description: 销售订单明细
 */
public interface SaleContractItemService extends IService<SaleContractItem> {
	
	/**
	 * 查询明细数据
	 * @param mainId
	 * @return
	 */
	public List<SaleContractItem> selectByMainId(String mainId);

	/**
	 * Contract lines matching the contract number and material number given (blank ones not used).
	 */
	List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO);
}
